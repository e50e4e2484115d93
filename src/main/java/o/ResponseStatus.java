/*
 * Plain holder for a response's status code, reason, timestamp and max age, exposed through
 * ResponseInfo.Stub.
 */
package o;

public class ResponseStatus implements ResponseInfo.Stub {
    public long maxAge;
    public String reason;
    public int statusCode;
    public long timestamp;

    @Override
    public int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public String getReason() {
        return this.reason;
    }

    @Override
    public boolean isSuccessOrServerError() {
        int code = this.statusCode;
        // True only for exactly 200 or any code of 500 and up. Other 2xx codes such as 204, and
        // every 4xx code, give false.
        return 200 == code || code >= 500;
    }

    public ResponseStatus(int statusCode, String reason, long timestamp, long maxAge) {
        this.statusCode = statusCode;
        this.reason = reason;
        this.timestamp = timestamp;
        this.maxAge = maxAge;
    }
}

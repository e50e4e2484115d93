/*
 * Immutable record of one HTTP call: URL, method, status code, request and response snapshots,
 * duration, start time and the client kind that made it. Both the request and the response are
 * held as HttpResponse. The constructor rejects any client value other than 1 or 2, and toString
 * leaves out statusCode and clientType.
 */
package o;

public class HttpMetric {
    public final long startTime, duration;
    public final int clientType;
    public final String url, method;
    public final int statusCode;
    public final HttpResponse request, response;

    /**
     * Duration comes before startTime in the argument list; both are longs, so swapping them is
     * not caught by the compiler.
     */
    public HttpMetric(String url, String method, int statusCode, HttpResponse request, HttpResponse response, long duration, long startTime, int client) {
        this.url = url;
        this.method = method;
        this.statusCode = statusCode;
        this.request = request;
        this.response = response;
        this.duration = duration;
        this.startTime = startTime;
        // 1 = javanet, 2 = okhttp
        if (client != 1 && client != 2) {
            throw new IllegalArgumentException("Supporting only javanet and okhttp");
        } else {
            this.clientType = client;
        }
    }

    public long getDuration() {
        return duration;
    }

    public int getClientType() {
        return clientType;
    }

    public long getStartTime() {
        return startTime;
    }

    public HttpResponse getRequest() {
        return request;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public HttpResponse getResponse() {
        return response;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return String.format("[url=%s; method=%s; request=%s; response=%s; duration=%d; startTime=%d]", url, method, request, response, duration, startTime);
    }
}

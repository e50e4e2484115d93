/*
 * Immutable holder for headers, body, content length, a success flag and a response code, set once
 * through a constructor.
 */
package o;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class HttpResponse {
    public final Map<String, List<String>> headers;
    public final byte[] body;
    public final long contentLength;
    public final boolean success;
    public final int responseCode;

    /**
     * Empty result: no headers, null body, length 0, not successful, code 0; callers reading the
     * body must allow null.
     */
    public HttpResponse() {
        headers = new HashMap<>(0);
        body = null;
        contentLength = 0;
        success = false;
        responseCode = 0;
    }

    /**
     * Stores the given map and array as they are, without copying.
     */
    public HttpResponse(Map<String, List<String>> headers, byte[] body, long contentLength, boolean success, int responseCode) {
        this.headers = headers;
        this.body = body;
        this.contentLength = contentLength;
        this.success = success;
        this.responseCode = responseCode;
    }

    public long getContentLength() {
        return contentLength;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public byte[] getBody() {
        return body;
    }

    public boolean isSuccess() {
        return success;
    }
}

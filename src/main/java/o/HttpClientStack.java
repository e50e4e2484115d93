/*
 * Wraps an int value and a cache request, and the no-argument constructor starts value at 1984
 * when the JSON_SMART_SIMPLE system property exists, or at -1 otherwise.
 */
package o;

public final class HttpClientStack {

    public static int defaultValue;
    public ClearCacheRequest cacheRequest;
    public int value;

    static {
        defaultValue = (System.getProperty("JSON_SMART_SIMPLE") != null) ? 1984 : -1;
    }

    public HttpClientStack() {
        value = defaultValue;
    }

    public HttpClientStack(int i) {
        value = i;
    }
}

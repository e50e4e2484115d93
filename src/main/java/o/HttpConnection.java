/*
 * Exposes one HTTP exchange for reading: request URL, method, headers and date, response code and
 * headers, captured response stream and byte counts.
 */
package o;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface HttpConnection {

    long getWriteLength();

    Map<String, List<String>> getRequestHeaders();

    URL getUrl();

    Map<String, List<String>> getResponseHeaders();

    String getRequestMethod();

    CapturingOutputStream getResponseStream();

    int getResponseCode() throws IOException;

    long getReadLength();

    long getExpiration2();

    long getRequestDate();
}

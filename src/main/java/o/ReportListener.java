/*
 * Declares a string-to-string header map that can be read, replaced and cleared.
 */
package o;

import java.util.Map;

public interface ReportListener {
    Map<String, String> getHeaders();

    void clear();

    void setHeaders(Map<String, String> map);
}

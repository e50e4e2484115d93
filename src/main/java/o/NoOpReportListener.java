/*
 * ReportListener that ignores clear and setHeaders and always returns null headers, so callers
 * must cope with a null map.
 */
package o;

import java.util.Map;

public class NoOpReportListener implements ReportListener {
    @Override
    public void clear() {

    }

    @Override
    public void setHeaders(Map<String, String> headerGroup) {

    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }
}

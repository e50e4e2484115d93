/*
 * Reads batch limits from a header map: each getter parses its header as an int and clamps it into
 * a fixed range, and falls back to that range's minimum when the header is absent.
 */
package o;

import java.util.Map;

class BatchLimits {

    private final Map<String, String> headers;

    public BatchLimits(Map<String, String> headers) {
        this.headers = headers;
    }

    int maxTotal() {
        String value = headers.get("X-UA-Max-Total");
        if (value != null) {
            // The header is counted in units of 1024 before clamping. "100" gives 102400, which is
            // inside 10240..5242880, while "5" gives 5120 and is raised to 10240. A non-numeric
            // value makes parseInt throw NumberFormatException.
            return androidx.core.math.MathUtils.clamp(Integer.parseInt(value) * 1024, 10240, 5242880);
        }
        return 10240;
    }

    int maxBatch() {
        String value = headers.get("X-UA-Max-Batch");
        if (value != null) {
            return androidx.core.math.MathUtils.clamp(Integer.parseInt(value) * 1024, 10240, 512000);
        }
        return 10240;
    }

    int minBatchInterval() {
        String value = headers.get("X-UA-Min-Batch-Interval");
        if (value != null) {
            // This value is not scaled: "30000" is raised to the 60000 floor, which is also the
            // result when the header is missing.
            return androidx.core.math.MathUtils.clamp(Integer.parseInt(value), 60000, 604800000);
        }
        return 60000;
    }

}

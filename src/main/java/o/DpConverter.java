/*
 * Converts density-independent values to whole pixel counts from the system display metrics.
 * dpToPxDpi scales by densityDpi / 160, and both methods truncate the result to int.
 */
package o;

import android.content.res.Resources;

public final class DpConverter {
    // Counters stepped on every call; their parity selects the branches below.
    private static int stateA = 1;
    private static int stateB = 0;

    public static final int dpToPx(int dp) {
        float f;
        int i2 = stateA + 83;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            try {
                f = dp * Resources.getSystem().getDisplayMetrics().density;
            } catch (Exception e) {
                throw e;
            }
        } else {
            f = dp - Resources.getSystem().getDisplayMetrics().density;
        }
        // The cast truncates toward zero. For example, 3 dp at density 2.625 gives 7.875, which
        // becomes 7.
        int px = (int) f;
        int i7 = stateA + 109;
        stateB = i7 % 128;
        if (i7 % 2 == 0) {
            return px;
        }
        Object obj = null;
        obj.hashCode();
        return px;
    }

    public static final int dpToPxDpi(int dp) {
        int i2 = stateB + 25;
        stateA = i2 % 128;
        // Dividing by 160.0f keeps the ratio fractional. densityDpi 420 gives 2.625, so 10 dp
        // becomes 26.25 and truncates to 26.
        int px = (int) (dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160.0f));
        int i4 = stateA + 111;
        stateB = i4 % 128;
        return px;
    }
}

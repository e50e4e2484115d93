/*
 * Converts dp and sp to pixels using the display metrics; only dpToPx adds 0.5, so truncating its
 * result rounds.
 */
package common;

import android.content.res.Resources;

public final class UnitConverter {
    public static float dpToPx(Resources res, float dp) {
        return (res.getDisplayMetrics().density * dp) + 0.5f;
    }

    public static float spToPx(Resources res, float sp) {
        return res.getDisplayMetrics().scaledDensity * sp;
    }
}

package o;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class MarginLayoutParamsUtils {
    /**
     * Thin wrappers that call the relative-margin methods of MarginLayoutParams directly.
     */
    static class MarginApi17 {
        static int getMarginStart(ViewGroup.MarginLayoutParams lp) {
            return lp.getMarginStart();
        }

        static int getMarginEnd(ViewGroup.MarginLayoutParams lp) {
            return lp.getMarginEnd();
        }

        static void setMarginStart(ViewGroup.MarginLayoutParams lp, int marginStart) {
            lp.setMarginStart(marginStart);
        }

        static void setMarginEnd(ViewGroup.MarginLayoutParams lp, int marginEnd) {
            lp.setMarginEnd(marginEnd);
        }
    }

    /**
     * Returns the start margin in pixels.
     *
     * @param lp the MarginLayoutParams to get margin from
     * @return the start margin in pixels.
     */
    public static int getMarginStart(@NonNull ViewGroup.MarginLayoutParams lp) {
        return MarginApi17.getMarginStart(lp);
    }

    /**
     * Returns the end margin in pixels.
     *
     * @param lp the MarginLayoutParams to get margin from
     * @return the end margin in pixels.
     */
    public static int getMarginEnd(@NonNull ViewGroup.MarginLayoutParams lp) {
        return MarginApi17.getMarginEnd(lp);
    }

    /**
     * Sets the relative start margin.
     *
     * @param lp the MarginLayoutParams to set the margin on
     * @param marginStart the new start margin in pixels.
     */
    public static void setMarginStart(@NonNull ViewGroup.MarginLayoutParams lp, int marginStart) {
        // Values are in pixels. The start margin becomes the left one in left-to-right layouts and
        // the right one in right-to-left layouts.
        MarginApi17.setMarginStart(lp, marginStart);
    }

    /**
     * Sets the relative end margin.
     *
     * @param lp the MarginLayoutParams to set the margin on
     * @param marginEnd the new end margin in pixels.
     */
    public static void setMarginEnd(@NonNull ViewGroup.MarginLayoutParams lp, int marginEnd) {
        MarginApi17.setMarginEnd(lp, marginEnd);
    }
}

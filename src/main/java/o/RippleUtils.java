/*
 * Builds and checks color state lists for ripples. createColorStateList maps an input list onto
 * fixed interaction states, resolving each state's color from the input and doubling its alpha
 * because USE_ALPHA is set true. sanitizeColor turns null into a transparent list and logs a
 * warning for one transparent-default case on older platforms. isInteractive tests whether a state
 * set is enabled and also pressed, focused or hovered.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

public class RippleUtils {

    /**
     * Each state array serves both as a match key in the returned lists and as the query state
     * passed to getColorForState.
     */
    private static final int[] STATE_PRESSED;

    private static final int[] HOVERED_FOCUSED;

    private static final int[] STATE_FOCUSED;

    private static final int[] STATE_HOVERED;

    private static final int[] STATE_SELECTED_PRESSED;

    private static final int[] SELECTED_HOVERED_FOCUSED;

    private static final int[] SELECTED_FOCUSED;

    private static final int[] SELECTED_HOVERED;

    private static final int[] STATE_SELECTED;

    private static final int[] ENABLED_PRESSED;

    static final String TAG;

    public static final boolean USE_ALPHA;

    static {
        // Set to true here, so createColorStateList takes its first branch and resolveColor always
        // boosts alpha.
        USE_ALPHA = true;
        STATE_PRESSED = new int[]{android.R.attr.state_pressed};
        HOVERED_FOCUSED = new int[]{android.R.attr.state_hovered,
                android.R.attr.state_focused};
        STATE_FOCUSED = new int[]{android.R.attr.state_focused};
        STATE_HOVERED = new int[]{android.R.attr.state_hovered};
        STATE_SELECTED_PRESSED = new int[]{android.R.attr.state_selected,
                android.R.attr.state_pressed};
        SELECTED_HOVERED_FOCUSED = new int[]{android.R.attr.state_selected,
                android.R.attr.state_hovered,
                android.R.attr.state_focused};
        SELECTED_FOCUSED = new int[]{android.R.attr.state_selected,
                android.R.attr.state_focused};
        SELECTED_HOVERED = new int[]{android.R.attr.state_selected,
                android.R.attr.state_hovered};
        STATE_SELECTED = new int[]{android.R.attr.state_selected};
        ENABLED_PRESSED = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
        TAG = "RippleUtils";
    }

    public static ColorStateList createColorStateList(ColorStateList colorStateList) {
        // ColorStateList picks the first entry whose states all match, so order matters. A view
        // that is both selected and focused gets the first color, taken from the
        // selected-and-pressed query; the catch-all NOTHING entry gets the pressed color.
        if (USE_ALPHA) return new ColorStateList(
                new int[][]{
                        STATE_SELECTED,
                        STATE_FOCUSED,
                        StateSet.NOTHING
                },
                new int[]{
                        resolveColor(colorStateList, STATE_SELECTED_PRESSED),
                        resolveColor(colorStateList, STATE_FOCUSED),
                        resolveColor(colorStateList, STATE_PRESSED)
                });
        // Ten entries ordered most specific first. Plain selected and the catch-all map to 0,
        // which is transparent.
        return new ColorStateList(
                new int[][]{
                        STATE_SELECTED_PRESSED,
                        SELECTED_HOVERED_FOCUSED,
                        SELECTED_FOCUSED,
                        SELECTED_HOVERED,
                        STATE_SELECTED,
                        STATE_PRESSED,
                        HOVERED_FOCUSED,
                        STATE_FOCUSED,
                        STATE_HOVERED,
                        StateSet.NOTHING
                },
                new int[]{
                        resolveColor(colorStateList, STATE_SELECTED_PRESSED),
                        resolveColor(colorStateList, SELECTED_HOVERED_FOCUSED),
                        resolveColor(colorStateList, SELECTED_FOCUSED),
                        resolveColor(colorStateList, SELECTED_HOVERED),
                        0,
                        resolveColor(colorStateList, STATE_PRESSED),
                        resolveColor(colorStateList, HOVERED_FOCUSED),
                        resolveColor(colorStateList, STATE_FOCUSED),
                        resolveColor(colorStateList, STATE_HOVERED),
                        0
                });
    }

    public static ColorStateList sanitizeColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            // Warns only when all three hold: API level 27 or lower, a fully transparent default,
            // and a non-transparent enabled-and-pressed color. Even then the list falls through
            // and is returned unchanged.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            } else {
                return colorStateList;
            }
        } else {
            // Null becomes a list whose color is 0 in every state.
            return ColorStateList.valueOf(0);
        }
        return colorStateList;
    }

    /**
     * Needs enabled plus at least one of focused, pressed or hovered. For example, {enabled,
     * pressed} is true, {pressed} alone is false, and an empty array is false.
     */
    public static boolean isInteractive(int[] stateSet) {
        boolean isInteractive = false;
        boolean suitableState = false;
        // check stateSet whether is enable or hovered, pressed, focused
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                isInteractive = true;
            } else if (state == android.R.attr.state_focused ||
                    state == android.R.attr.state_pressed ||
                    state == android.R.attr.state_hovered) {
                suitableState = true;
            }
        }
        return isInteractive && suitableState;
    }

    private static int resolveColor(ColorStateList color, int[] stateSet) {
        int resolvedColor;
        // A null list resolves to 0; otherwise the color for the state set is used, falling back
        // to the list's default when no entry matches.
        if (color != null) {
            int defaultColor = color.getDefaultColor();
            resolvedColor = color.getColorForState(stateSet, defaultColor);
        } else {
            resolvedColor = 0;
        }
        return USE_ALPHA ? boostAlpha(resolvedColor) : resolvedColor;
    }

    private static int boostAlpha(int color) {
        int alpha = Color.alpha(color);
        // Doubles alpha and caps it at 255: 100 becomes 200, 200 becomes 255, and 0 stays 0.
        alpha = Math.min(alpha * 2, 255);
        return ui.ColorMath.withAlpha(color, alpha);
    }
}

/*
 * Clamps an int into the range min to max, checking the upper bound first.
 */
package o;

public abstract class ClampUtils {
    public static int clamp(int value, int min, int max) {
        if (value > max) {
            return max;
        }
        return Math.max(value, min);
    }

}

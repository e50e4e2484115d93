/*
 * Divides an int by a float factor, truncating the result; a factor of 0 returns the value
 * unchanged, and scale(10, 4f) gives 2.
 */
package app;

public final class IntScale {
    public static final int scale(int value, float factor) {
        return factor == 0.0f ? value : (int) (((float) value) / factor);
    }
}

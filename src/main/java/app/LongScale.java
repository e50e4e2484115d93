/*
 * Divides a long by a float factor, truncating the result; a factor of 0 returns the value
 * unchanged, and scale(10, 4f) gives 2.
 */
package app;

public final class LongScale {
    public static final long scale(long value, float factor) {
        return factor == 0.0f ? value : (long) (((float) value) / factor);
    }
}

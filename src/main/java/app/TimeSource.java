/*
 * Wraps the system clocks: nanoTime is a monotonic timer, while the other two scale wall-clock
 * milliseconds.
 */
package app;

import java.util.concurrent.TimeUnit;

public class TimeSource {
    public static long nanoTime() {
        return System.nanoTime();
    }

    public static long currentMicros() {
        // Precision stays at milliseconds, only multiplied by 1000.
        return TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    }

    public static long currentNanos() {
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }
}

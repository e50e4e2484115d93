/*
 * Abstract holder of three clock readings, created through now or of, both of which return a
 * TimeSnapshot.
 */
package app;

import android.os.SystemClock;

public abstract class TimeSource {
    public static TimeSource now() {
        // The three clocks are read one after another, not atomically.
        return of(System.currentTimeMillis(), SystemClock.elapsedRealtime(), SystemClock.uptimeMillis());
    }

    public abstract long getElapsedRealtime();

    public abstract long getUptimeMillis();

    public abstract long getWallTime();

    public static TimeSource of(long wallTime, long elapsedRealtime, long uptimeMillis) {
        return new TimeSnapshot(wallTime, elapsedRealtime, uptimeMillis);
    }
}

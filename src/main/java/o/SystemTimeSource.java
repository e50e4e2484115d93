/*
 * Supplies TimeSource readings from the platform: wall-clock epoch milliseconds and milliseconds
 * since boot from elapsedRealtime.
 */
package o;

import android.os.SystemClock;

public final class SystemTimeSource implements TimeSource {
    @Override // o.TimeSource
    public long wallTime() {
        return System.currentTimeMillis();
    }

    @Override // o.TimeSource
    public long elapsedTime() {
        return SystemClock.elapsedRealtime();
    }
}

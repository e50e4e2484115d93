/*
 * Writes warning messages to the Android log under the StartupLogger tag.
 */
package o;

import android.util.Log;

public final class StartupLoggerKt {
    public static final void warn(String message) {
        Log.w("StartupLogger", message);
    }
}

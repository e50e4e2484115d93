package o;

import android.util.Log;
import android.view.View;

public interface AppLogger {
    String convert(byte[] bArr);

    void dumpView(View view);

    boolean isEnabled();

    /**
     * level is a single character; callers pass 'w' with a %s format.
     */
    void log(char level, String format, Object... args);

    void logThrowable(char level, String format, Throwable th, Object... args);

    void registerClass(Class<?> cls);

    /** Logs at info level; the message is a format string for args. */
    static void i(String format, Object... args) {
        Log.i("App", String.format(format, args));
    }

    /** Logs at debug level; the message is a format string for args. */
    static void d(String format, Object... args) {
        Log.d("App", String.format(format, args));
    }

    /** Logs a message at debug level. */
    static void debug(String message) {
        Log.d("App", message);
    }

    /** Logs a message at warning level. */
    static void warn(String message) {
        Log.w("App", message);
    }
}

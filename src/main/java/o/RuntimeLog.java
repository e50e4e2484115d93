/*
 * Static wrappers around android.util.Log that put a fixed category in front of every tag and
 * check the level with isLoggable before logging. The debug, info and warn methods format the
 * message with String.format only when that level is enabled for the prefixed tag, while error
 * passes its message unformatted along with a throwable.
 */
package o;

import android.util.Log;

public final class RuntimeLog {
    private static final String DEFAULT_CATEGORY = "TRuntime";


    /**
     * For tag "Net" this yields "TRuntime.Net"; each public method logs under this combined tag
     * and checks its level against it.
     */
    private static String prefixTag(final String tag) {
        return String.format("%s.%s", DEFAULT_CATEGORY, tag);
    }


    public static void debug(final String tag, final String fmt, final Object o1) {
        final String formatted = prefixTag(tag);
        // Checking the level first means String.format runs only when the message will actually be
        // written.
        if (Log.isLoggable(formatted, Log.DEBUG)) {
            Log.d(formatted, String.format(fmt, o1));
        }
    }

    /**
     * Varargs form; a call with exactly one format argument binds to the single-Object overload
     * above instead.
     */
    public static void debug(final String tag, final String fmt, final Object... objs) {
        final String formatted = prefixTag(tag);
        if (Log.isLoggable(formatted, Log.DEBUG)) {
            Log.d(formatted, String.format(fmt, objs));
        }
    }

    public static void info(final String tag, final String fmt, final Object o) {
        final String formatted = prefixTag(tag);
        if (Log.isLoggable(formatted, Log.INFO)) {
            Log.i(formatted, String.format(fmt, o));
        }
    }

    public static void error(final String tag, final String msg, final Throwable throwable) {
        final String formatted = prefixTag(tag);
        if (Log.isLoggable(formatted, Log.ERROR)) {
            // The message is not formatted here; Log.e writes it and appends the throwable's stack
            // trace.
            Log.e(formatted, msg, throwable);
        }
    }

    public static void warn(final String tag, final String fmt, final Object o) {
        final String formatted = prefixTag(tag);
        if (Log.isLoggable(formatted, Log.WARN)) {
            Log.w(formatted, String.format(fmt, o));
        }
    }
}

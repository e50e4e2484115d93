/*
 * Forwards every log call to a RemoteLogger delegate, then runs a local logging step guarded by a
 * static enabled flag. logWithThrowable checks the flag and a null message before the local step,
 * while log runs it unconditionally. dumpView and registerClass report view and class hierarchies
 * through log.
 */
package o;

import android.view.View;

import java.util.Locale;

/**
 * Base class for logger implementations.
 */
public abstract class AbstractLogger implements Logger {

    /**
     * Used in String.format so number and text formatting in messages stays the same whatever the
     * device locale is.
     */
    public static final Locale LOCALE = LocaleUtils.getUsLocale();
    /**
     * Static, so every logger instance shares one enabled state; the static block sets it false,
     * and isEnabled reads it.
     */
    public static boolean sEnabled;
    static {
        try {
            sEnabled = false;
        } catch (Throwable th) {
        }
    }

    /**
     * Receives every log and logWithThrowable call, whatever the enabled flag says.
     */
    public final RemoteLogger delegate;

    public AbstractLogger(final RemoteLogger remoteLogger) {
        delegate = remoteLogger;
    }

    public abstract String getPrefix();

    @Override
    public String format(final byte[] msg) {
        // A disabled logger returns the empty string without reading msg.
        if (!isEnabled()) {
            return "";
        }

        // the bytes are decoded, but the result is not returned
        if (msg != null) {
            new String(msg);
        }

        return null;
    }

    public void logLocal(final char level, final String msg, final Throwable th, final Object... args) {
        // Only formats when arguments are given, so a message with a literal percent sign and no
        // arguments, such as "100%", passes through unchanged instead of being parsed as a
        // pattern.
        final String output = (args == null || args.length <= 0) ? msg : String.format(LOCALE, msg, args);

        getPrefix();
    }

    @Override
    public void logWithThrowable(final char level, final String msg, final Throwable th, final Object... args) {
        // The delegate is called before the enabled check, so it sees the message even when local
        // logging is off.
        delegate.logWithThrowable(level, msg, th, args);

        if (!isEnabled()) {
            return;
        }

        // Skipping a null message matters, because with arguments String.format would throw on a
        // null pattern.
        if (msg != null) {
            logLocal(level, msg, th, args);
        }
    }

    @Override
    public void log(final char level, final String msg, final Object... args) {
        // Unlike logWithThrowable, neither the enabled flag nor a null msg is checked before
        // logLocal here.
        delegate.logWithThrowable(level, msg, null, args);
        logLocal(level, msg, null, args);
    }

    @Override
    public void dumpView(final View target) {
        if (target == null) {
            log('w', "Can't log view Hierarchy for null view");
            return;
        }
        log('d', "==============");
        log('d', "logging view Hierarchy for view %s", target.getClass().getName());

        final HierarchyWalker hw = HierarchyWalker.getInstance();
        hw.depthFirst().visit(target, new ViewTreeVisitor(this));
    }

    @Override
    public void registerClass(final Class<?> target) {
        if (target == null) {
            log('w', "Can't log class Hierarchy for null class");
            return;
        }

        log('d', "==============");

        final StringBuilder sb = new StringBuilder();
        Class<?> currClass = target;
        // The loop advances before appending, so the target itself is left out; a class extending
        // Object directly gives "-> java.lang.Object", and Object or an interface gives an empty
        // list.
        while ((currClass = currClass.getSuperclass()) != null) {
            sb.append("-> ").append(currClass.getName());
        }
        log('d', "Class %s super classes %s", target.getName(), sb.toString());
        log('d', "==============");

    }

    @Override
    public boolean isEnabled() {
        // An instance method reading the shared static flag, so it returns the same answer for all
        // loggers.
        return sEnabled;
    }

}

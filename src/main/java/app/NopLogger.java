package app;

/**
 * Logger implementation that outputs nothing.
 * 
 * <p/>
 * This logger always returns false from {@link #isDebugEnabled()}.
 * 
 */
public class NopLogger extends AbstractLogger {

    /**
     * A fixed serial ID keeps the serialized form stable across class changes.
     */
    private static final long serialVersionUID = -517220405410904473L;

    /**
     * Shared instance; the constructor is protected, so subclasses can still create others.
     */
    public static final NopLogger INSTANCE = new NopLogger();

    protected NopLogger() {
    }

    /*
     * Returns the logger name.
     */
    @Override
    public String getName() {
        return "NOP";
    }

    @Override
    public final void debug(final String eventString) {
        // NOP
    }

    /*
     * Debug output is never enabled.
     */
    @Override
    public final boolean isDebugEnabled() {
        return false;
    }

    @Override
    public final void warn(final String msg) {
        // NOP
    }

    @Override
    public final void info(final String msg) {
        // NOP
    }

    @Override
    public final void warn(final String format, final Throwable chop) {
        // NOP
    }
}

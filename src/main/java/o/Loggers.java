/*
 * Chooses the logger handed out for each class: a plain logger when external logging is enabled,
 * otherwise one from an optional factory loaded by reflection, otherwise a logger over a shared
 * fallback sink. The static block settles these choices once, when the class loads.
 */
package o;

public final class Loggers {

    public static LogSink fallbackLogger;
    public static boolean externalEnabled;
    public static boolean factoryAvailable;
    public static LoggerFactory externalLogger;

    static {
        // The external logger factory is used only when it and log4j are on the classpath.
        try {
            externalEnabled = ExtendedInvalidKeySpecException.isExternalLoggingEnabled();
            Class externalLoggerFactoryClass = Class.forName("com.soltefen.mobile.logger.ExternalLoggerFactory");
            Class.forName("org.apache.log4j.Logger");
            Class.forName("de.mindpipe.android.logging.log4j.LogConfigurator");
            externalLogger = (LoggerFactory) externalLoggerFactoryClass.newInstance();
            factoryAvailable = true;
        } catch (Exception e) {
            // Any failure in the block, a missing class included, leaves the factory unused, while
            // externalEnabled keeps whatever value it got before the failure.
            factoryAvailable = false;
        }
        fallbackLogger = new LogSink(LocaleProvider.getUsLocale(), false);
    }

    public static Logger registerClass(Class<?> cls) {
        // The tag is a fixed prefix plus the simple class name, so two classes with the same
        // simple name share a tag.
        final String tag = StringBuilderHelper.newStringBuilder("glassbox.").append(cls.getSimpleName()).toString();

        if (externalEnabled) {
            return new PlainLogger() {
                @Override
                public String getTag() {
                    return tag;
                }
            };
        }

        if (factoryAvailable) {
            try {
                return externalLogger.createLogger(cls);
            } catch (Throwable e) {
                // Clearing the flag makes every later call skip the factory and use the fallback
                // sink instead.
                factoryAvailable = false;
            }
        }

        return new SinkLogger(fallbackLogger) {
            @Override
            public String getTag() {
                return tag;
            }
        };
    }

    public static LogSink getFallbackLogger() {
        return fallbackLogger;
    }
}

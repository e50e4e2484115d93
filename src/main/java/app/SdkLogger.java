/*
 * Provides one process-wide logger built on NetworkUtility. getInstance creates it lazily with
 * double-checked locking, and the constructor calls NetworkUtility.configure(true). When the
 * inherited enabled flag is set, log and logError first start a LogSession, then store the current
 * session and a fixed logger name, and finally pass the call to the superclass. When the flag is
 * clear they only update counters. The shorter overloads forward to these, using a null detail or
 * an ErrorInfo's code and message.
 */
package app;

public class SdkLogger extends NetworkUtility {
    /**
     * Declared volatile so that a thread skipping the lock in getInstance still sees a fully
     * constructed object.
     */
    private static volatile SdkLogger instance = null;
    private static int flowState = 0;
    private static int flowSeed = 1;

    public static SdkLogger getInstance() {
        if (instance == null) {
            synchronized (SdkLogger.class) {
                if (instance == null) {
                    instance = new SdkLogger();
                }
            }
        }
        return instance;
    }

    private SdkLogger() {
        // Construction succeeds only while no instance is stored; any constructor call after that
        // throws.
        if (instance == null) {
            NetworkUtility.configure(true);
            return;
        }
        throw new RuntimeException("Use getInstance() method to get the single instance.");
    }

    @Override // app.NetworkUtility
    public final void flush() {
        int i = flowSeed;
        flowState = (i + 23) % 128;
        super.flush();
        flowState = (flowSeed + 83) % 128;
    }

    @Override // app.NetworkUtility
    public final void logError(String code, String message, String detail) {
        flowState = (flowSeed + 39) % 128;
        if (enabled) {
            int i = flowState + 37;
            flowSeed = i % 128;
            LogSession.start();
            // The session is started before current() is read, and both fields are set before
            // super.logError runs so they are already in place for it.
            session = LogSession.current();
            loggerName = "CardinalLoggerV1";
            super.logError(code, message, detail);
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        flowState = (flowSeed + 11) % 128;
    }

    @Override // app.NetworkUtility
    public final void log(String tag, String message, String detail) {
        flowSeed = (flowState + 121) % 128;
        if (enabled) {
            int i = flowState + 69;
            flowSeed = i % 128;
            LogSession.start();
            session = LogSession.current();
            loggerName = "CardinalLoggerV1";
            super.log(tag, message, detail);
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        int i5 = flowSeed + 75;
        flowState = i5 % 128;
        if (i5 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final void log(String tag, String message) {
        flowSeed = (flowState + 43) % 128;
        // Forwards with a null detail, so it passes the same enabled check as the three-argument
        // form.
        log(tag, message, null);
        flowState = (flowSeed + 95) % 128;
    }

    @Override // app.NetworkUtility
    public final LogReport getReport() {
        flowState = (flowSeed + 111) % 128;
        LogReport report = super.getReport();
        flowState = (flowSeed + 53) % 128;
        return report;
    }

    public final void logError(ErrorInfo error, String detail) {
        flowSeed = (flowState + 7) % 128;
        // The code is converted with String.valueOf before it is passed to the string-based
        // logError.
        logError(String.valueOf(error.getCode()), error.getMessage(), detail);
        flowSeed = (flowState + 71) % 128;
    }

    @Override // app.NetworkUtility
    public final void record(String message) {
        flowState = (flowSeed + 111) % 128;
        super.record(message);
        flowSeed = (flowState + 1) % 128;
    }
}

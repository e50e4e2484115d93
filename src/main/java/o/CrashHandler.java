/*
 * Installs itself as the default uncaught exception handler and keeps the handler it replaced, so
 * each crash is reported through CrashReporter and then forwarded to that handler. The static
 * lastThrowable and lastCrashTime are shared by all instances and stop the same throwable from
 * being handled twice within 60 seconds. collectAllThreads starts false, is set from the
 * crashRecording section whenever a configuration is loaded, and is passed to every report.
 */
package o;

import java.lang.ref.WeakReference;
import java.util.Collection;

/**
 * This class measures the java crashes in the application components,
 * when an uncaught exception occur on UI or its childs threads.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler, ConfigurationListener {
    public static long lastCrashTime;
    /**
     * Held weakly so that recording a throwable does not keep it alive; once it has been
     * collected, the recursion check no longer matches.
     */
    public static WeakReference<Throwable> lastThrowable;
    public final CrashReporter config;
    public Thread.UncaughtExceptionHandler previousHandler;
    public static final AgentLogger logger = LogProvider.getLogger(CrashHandler.class);
    public boolean collectAllThreads;

    public CrashHandler(CrashReporter config) {
        this.config = config;
        collectAllThreads = false;
    }


    /**
     * restore the previous uncaught exception handler
     */
    public void restorePreviousHandler() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        logger.log('w', "replace the UncaughtExceptionHandler by the internal %s", previousHandler);
    }


    public void installHandler() {
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (uncaughtExceptionHandler == null) {
            logger.log('d', "DefaultUncaughtException is empty");
        } else {
            logger.log('d', "Replacing current application UncaughtExceptionHandler %s with Examplesoft UncaughtExceptionHandler", uncaughtExceptionHandler);
            // When the current default is already a CrashHandler, that handler's saved handler is
            // taken instead, so installing twice still chains to the application's handler rather
            // than to another CrashHandler. When there is no default handler, previousHandler
            // keeps its current value.
            previousHandler = (uncaughtExceptionHandler instanceof CrashHandler) ?
                    ((CrashHandler) uncaughtExceptionHandler).previousHandler : uncaughtExceptionHandler;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void onConfigurationLoaded(AgentConfiguration configuration) {
        // Boolean.FALSE is passed as the fallback value for collectAllThreads.
        collectAllThreads =
                configuration.getSection("crashRecording").getValue("collectAllThreads", Boolean.FALSE);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            Throwable recordedThrowable = lastThrowable == null ? null : lastThrowable.get();
            // Recursion check: the very same throwable object seen less than 60000 ms ago returns
            // early, skipping both the report and the forward to previousHandler.
            if (recordedThrowable != null &&
                    recordedThrowable == ex &&
                    (System.currentTimeMillis() - lastCrashTime) < 60000L) {
                logger.log('w', "we in recursive call");
                return;
            }
        } catch (Exception e) {
            logger.logException('s', "error while checking recursive call", e);
            // If the check itself fails, the crash is neither reported nor forwarded.
            return;
        }

        try {
            config.report(EventHandler.Severity.Error,thread,ex, collectAllThreads, true);
        } catch (Exception e) {
            logger.logException('s', "Exception while processing uncaught excretion", e);
        } finally {
            // Runs even when reporting throws, so the time and the throwable are recorded and the
            // previous handler, if set, still receives the crash.
            lastCrashTime = System.currentTimeMillis();
            lastThrowable = new WeakReference<>(ex);
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, ex);
            }
        }
    }

    @Override
    public Collection<Integer> getConfigurationIds() {
        return AgentConfiguration.DEFAULT_IDS;
    }
}

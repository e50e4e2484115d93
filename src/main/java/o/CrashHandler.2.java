/*
 * Turns a throwable into an EventData for the given observer and dispatches it through the event
 * handler. The record holds the time since this handler was built, the exception, the thread, the
 * fatal flag and, on request, stack traces of every other thread. A null throwable is only logged,
 * and any exception while building or dispatching is logged and swallowed, so handleCrash does not
 * throw it.
 */
package o;

import java.util.Map;

public class CrashHandler {
    public static final Logger LOG = LogManager.getLogger(CrashHandler.class);
    /**
     * This stands in when the caller passes a null thread, so "currentThread" is never null.
     */
    public static final Thread UNKNOWN_THREAD = new Thread("Unknown thread");

    public final EventHandler eventHandler;
    /**
     * This is fixed at construction; a handler built at 1000 ms that sees a crash at 4500 ms
     * records a crashDuration of 3500.
     */
    public final long startTime = System.currentTimeMillis();


    public CrashHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void handleCrash(EventHandler.Observer observer, Thread thread, Throwable throwable, boolean includeAllThreads, boolean isFatal) {

        if (throwable == null) {
            LOG.log('e', "Send null throwable");
            return;
        }

        try {
            LOG.logException('e', "Exception", throwable);
            EventData eventData = new EventData(String.valueOf(observer));

            eventData.setProperty("crashDuration", System.currentTimeMillis() - startTime);
            eventData.setProperty("exception", throwable);
            eventData.setProperty("currentThread", (thread == null) ? UNKNOWN_THREAD : thread);
            eventData.setProperty("isFatalException", isFatal);
            if (includeAllThreads) {
                Map<Thread, StackTraceElement[]> runningThreads = Thread.getAllStackTraces();
                // The crashing thread is taken out so that its stack is not repeated beside
                // "currentThread".
                runningThreads.remove(thread);
                eventData.setProperty("runningThreads", runningThreads);
            }

            eventHandler.dispatch(observer, eventData);
        } catch (Exception e) {
            LOG.logException('e', "Exception while processing uncaught excretion", e);
        }
    }
}

/*
 * Detects a stalled Android main thread by posting a probe to it and checking, on each call to
 * run, whether the probe has executed within a timeout read from configuration. scheduleCheck
 * marks the probe pending, records the start time and posts it. When the timeout passes with the
 * probe still pending, run captures the main thread's stack and dispatches a first ANR event. Once
 * the probe has run, a second event with the same trace is sent and a new probe is posted.
 */
package o;

import android.os.Handler;
import android.os.Looper;

public class AnrWatchdog implements Runnable {

    public static final Logger log = LoggerFactory.getLogger(AnrWatchdog.class);
    public final MainThreadProbe watchState;
    public final Handler mainHandler;
    public final int anrTimeoutMs;
    public final Looper mainLooper = Looper.getMainLooper();
    public final EventHandler eventHandler;
    public long anrStartTime;
    public com.soltefen.mobile.s.b anrTrace;
    public boolean anrReported;

    public AnrWatchdog(EventHandler eventHandler,
                Configuration config) {
        this(eventHandler, config, new Handler(Looper.getMainLooper()), new MainThreadProbe());
    }

    public AnrWatchdog(EventHandler eventHandler,
                Configuration config, Handler handler, MainThreadProbe watchState) {
        mainHandler = handler;
        this.watchState = watchState;
        // Starting as completed means the first run, with the start time still zero and so far
        // past the timeout, goes straight to scheduleCheck instead of reporting.
        this.watchState.setCompleted(true);
        this.eventHandler = eventHandler;
        // Timeout in milliseconds, 4500 when anrDetection has no anrTime; the cast unboxes the
        // value, so it must be an Integer.
        anrTimeoutMs = (int) config.getSection("anrDetection").getValue("anrTime", (Object) 4500);
    }

    public final long getElapsedMs() {
        return System.currentTimeMillis() - anrStartTime;
    }

    /**
     * retries is 1 for the event sent when the stall is found and 2 for the one sent when it ends.
     * crashDuration is measured from the last scheduleCheck, so the second event carries the whole
     * stall length.
     */
    public final void reportAnr(int retries) {
        EventData eventData = new EventData("ANR");
        eventData.setProperty("crashDuration", getElapsedMs());
        eventData.setProperty("exception", anrTrace);
        eventData.setProperty("currentThread", mainLooper.getThread());
        eventData.setProperty("anrSequenceCount", retries);
        eventData.setProperty("isFatalException", false);
        eventHandler.dispatch(EventHandler.EventType.Error, eventData);
    }

    public final boolean isThresholdExceeded() {
        return getElapsedMs() >= anrTimeoutMs;
    }


    public final void scheduleCheck() {
        // Cleared before posting so run treats the probe as pending until the main thread executes
        // it.
        watchState.setCompleted(false);
        anrStartTime = System.currentTimeMillis();
        mainHandler.post(watchState);
    }

    // Once the timeout has passed, a probe the main thread has not yet run means an ANR.
    @Override
    public void run() {
        try {
            if (isThresholdExceeded()) {
                if (watchState.isCompleted()) {
                    if (anrReported) {
                        log.log('w', "ANR has completed, reporting second event");
                        reportAnr(2);
                        anrTrace = null;
                        anrReported = false;
                    }
                    scheduleCheck();
                } else if (!anrReported) {
                    anrTrace = new com.soltefen.mobile.s.b(mainLooper.getThread().getStackTrace());
                    log.logException('w', "Found ANR at", anrTrace);
                    reportAnr(1);
                    anrReported = true;
                }
            }
        } catch (Exception e) {
            log.logException('e', "Failed checking ANR", e);
        }
    }

}

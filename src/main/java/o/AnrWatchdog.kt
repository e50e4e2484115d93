/*
 * Watches a handler's looper thread by posting a Waiter to it, waiting up to anrThresholdMs for it
 * to run, and reporting an "Application Not Responding" error with that thread when it has not.
 * The loop ends on interrupt, on stop(), or when a post fails; stopped is volatile so a stop()
 * from another thread is seen. The watchdog holds the Waiter's monitor while posting and waiting,
 * and Waiter sets its flag and notifies under that same monitor, so the notify cannot land before
 * the wait begins.
 */
package o

import android.os.Handler
import com.datadog.android.rum.internal.anr.ANRException

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class AnrWatchdog(
    private val sdkCore: TelemetryCore,
    private val handler: Handler,
    private val anrThresholdMs: Long = DEFAULT_ANR_THRESHOLD_MS,
    private val sleepMs: Long = DEFAULT_SLEEP_TIME_MS
) : Runnable {

    @Volatile
    private var stopped = false

    // region Runnable

    /** @inheritdoc */
    override fun run() {
        while (!Thread.interrupted()) {
            if (stopped) {
                return
            }

            try {
                val waiter = Waiter()
                synchronized(waiter) {
                    // A false return from post means the Waiter was not queued, so the loop exits
                    // instead of waiting on a Waiter that will never run.
                    if (!handler.post(waiter)) {
                        return
                    }
                    (waiter as Object).wait(anrThresholdMs)
                    // After reporting, it waits with no time limit until the looper finally runs
                    // the Waiter, so one stall yields a single report.
                    if (!waiter.isResponded()) {
                        val message = "Application Not Responding"
                        RumLogs.get(sdkCore).reportError(
                            message,
                            ErrorSource.SOURCE,
                            ANRException(handler.looper.thread),
                            emptyMap()
                        )
                        (waiter as Object).wait()
                    }
                }

                if (sleepMs > 0) {
                    Thread.sleep(sleepMs)
                }
            } catch (ex: InterruptedException) {
                return
            }
        }
    }

    // endregion

    // region Internal

    /** Stops watchdog thread */
    internal fun stop() {
        stopped = true
    }

    // endregion

    class Waiter : Runnable {

        private var responded: Boolean = false

        /** @inheritdoc */
        override fun run() {
            synchronized(this) {
                responded = true
                (this as Object).notifyAll()
            }
        }

        fun isResponded(): Boolean {
            return responded
        }
    }

    private companion object {
        const val DEFAULT_ANR_THRESHOLD_MS = 5000L
        const val DEFAULT_SLEEP_TIME_MS = 500L
    }
}

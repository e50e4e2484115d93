/*
 * Provides static helpers for thread interruption and task failures that report problems through
 * the given Logger instead of throwing. sleepSafely turns an interrupted sleep into a true result
 * and sets the interrupt flag again. reportTaskFailure takes the error it is given, or else pulls
 * one from a finished Future, and logs it.
 */
package app

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

object ThreadUtils {

    /**
     * Sleeps for the given time; returns true if the thread was interrupted.
     */
    @Suppress("SwallowedException", "TooGenericExceptionCaught")
    @JvmStatic
    fun sleepSafely(sleepTimeMillis: Long, dd: Logger): Boolean {
        try {
            Thread.sleep(sleepTimeMillis)
            return false
        } catch (ie: InterruptedException) {
            try {
                // Thread.sleep clears the interrupt flag when it throws, so it is set again here
                // so that callers further up can still see the interruption.
                Thread.currentThread().interrupt()
            } catch (t: SecurityException) {
                dd.log(
                    Logger.Level.ERROR,
                    Logger.Target.MAINTAINER,
                    { "Thread was unable to set its own interrupted state" },
                    t
                )
            }
            return true
        } catch (e: IllegalArgumentException) {
            // Thread.sleep rejects a negative time, so the call is logged and reported as an
            // uninterrupted sleep.
            dd.log(
                Logger.Level.WARN,
                Logger.Target.MAINTAINER,
                { "Thread tried to sleep for a negative amount of time" },
                e
            )
            return false
        }
    }

    /**
     * Logs the error of a finished task, taking it from the task's Future when none is given.
     */
    @Suppress("SwallowedException", "TooGenericExceptionCaught", "EmptyCatchBlock")
    @JvmStatic
    fun reportTaskFailure(runnable: Runnable?, error: Throwable?, dd: Logger) {
        var throwable = error

        // Only a Future that is already done is queried, so get returns at once instead of
        // blocking.
        if (throwable == null && runnable is Future<*> && runnable.isDone) {
            try {
                runnable.get()
            } catch (ee: CancellationException) {
                throwable = ee
            } catch (ee: ExecutionException) {
                // The cause is the task's own exception, so it is logged instead of its wrapper.
                throwable = ee.cause
            } catch (ie: InterruptedException) {
                try {
                    Thread.currentThread().interrupt()
                } catch (t: SecurityException) {
                    dd.log(
                        Logger.Level.ERROR,
                        Logger.Target.MAINTAINER,
                        { "Thread was unable to set its own interrupted state" },
                        t
                    )
                }
            }
        }

        throwable?.let {
            dd.logWithTags(
                Logger.Level.ERROR,
                listOf(Logger.Target.USER, Logger.Target.TELEMETRY),
                { "Uncaught exception during the task execution" },
                it
            )
        }
    }
}

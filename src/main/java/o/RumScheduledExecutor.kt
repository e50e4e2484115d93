/*
 * Builds a scheduled thread pool that passes each finished task and its throwable to an error
 * reporter.
 */
package o

import java.util.concurrent.ScheduledThreadPoolExecutor

internal class RumScheduledExecutor(corePoolSize: Int, private val rumListener: RumEventListener) : ScheduledThreadPoolExecutor(corePoolSize) {
    override fun afterExecute(runnable: Runnable?, thread: Throwable?) {
        super.afterExecute(runnable, thread)
        // Runs after the base hook, with the listener given at construction.
        ExecutionErrorReporter.reportAfterExecute(runnable, thread, rumListener)
    }
}

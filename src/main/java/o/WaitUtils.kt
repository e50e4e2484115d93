package o

import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Waits for all tasks in the [ThreadPoolExecutor] to be completed.
 * This method blocks until the executor is idle, until the waiting operation is cancelled,
 * or until the specified timeout period expires.
 *
 * @param timeoutMs The maximum time to wait in milliseconds.
 * @param cancellationSignal A signal that can be used to cancel the waiting operation.
 *
 * @return `true` if the executor completed all tasks within the timeout period, `false` otherwise.
 */
fun ThreadPoolExecutor.waitForExecutor(
    timeoutMs: Long,
    cancellationSignal: WaitSignal,
): Boolean {
    val startTime = System.nanoTime()
    val timeoutNanos: Long = TimeUnit.MILLISECONDS.toNanos(timeoutMs)
    // Poll interval is the timeout clamped to 0..10 ms: 5000 gives 10, 4 gives 4, negative gives
    // 0.
    val waitTime = timeoutMs.coerceIn(0L, 10L)

    while (true) {
        if (isIdle()) {
            return true
        }

        val isCancel = sleepWithSignal(waitTime, cancellationSignal)
        val waitTimeout = System.nanoTime() - startTime >= timeoutNanos

        if (isCancel || waitTimeout) {
            break
        }
    }

    // Checked again after the loop, so tasks that finish during the last sleep still count as
    // done.
    return isIdle()
}

/**
 * Returns `true` if all tasks in the thread pool have completed execution
 */
fun ThreadPoolExecutor.isIdle(): Boolean {
    val pending: Long = taskCount - completedTaskCount

    return pending <= 0L
}

/*
 * Polls a vitals reading and reports it only while the session's view type is FOREGROUND. After
 * each check, run schedules itself again after intervalMillis, so polling forms a chain of
 * one-shot runs.
 */
package app

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal class VitalsPollingTask(
    private val sessionProvider: SessionProvider,
    private val vitalsProvider: VitalsProvider,
    private val reporter: VitalsReporter,
    private val executor: ScheduledExecutorService,
    private val intervalMillis: Long
) : Runnable {

    override fun run() {
        // A missing entry or a value of another type casts to null, which skips reporting.
        if ((sessionProvider.bindingDelegate(
                "rum"
            )["view_type"] as? ViewScope.ViewType) ==
            ViewScope.ViewType.FOREGROUND
        ) {
            vitalsProvider.readValue()?.let { reporter.report(it) }
        }
        // Rescheduling happens on every run, whether or not anything was reported.
        ScheduledTasks.scheduleSafely(
            executor,
            "Vitals monitoring",
            intervalMillis,
            TimeUnit.MILLISECONDS,
            sessionProvider.bindingDelegate(),
            this
        )
    }
}

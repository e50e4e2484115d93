package o

import android.os.Handler

/**
 * Accumulates progress and reports it to the [ProgressReporter]'s callback once the
 * threshold or the limit is reached, posting to [handler] when one is given.
 */
internal class ProgressAggregator {
    private val handler: Handler?
    private val reporter: ProgressReporter
    private val intervalThreshold: Long = ReportingConsent.progressThreshold()
    private var limit: Long = 0
    private var total: Long = 0
    private var lastFlushed: Long = 0

    internal constructor(handler: Handler?, reporter: ProgressReporter) {
        this.handler = handler
        this.reporter = reporter
    }

    fun add(i: Long) {
        total += i
        // Flushes once the amount since the last report reaches the threshold, or the total
        // reaches the limit. For example, with threshold 100 and lastFlushed 250, this flushes at
        // total 350.
        if (total >= lastFlushed + intervalThreshold || total >= limit) {
            flush()
        }
    }

    fun addToLimit(i: Long) {
        limit += i
    }

    fun flush() {
        // Skips the callback when nothing has accrued since the last report.
        if (total <= lastFlushed) {
            return
        }

        val ai = reporter.callback()

        // Returns before lastFlushed moves, so a later flush reports the full total.
        if (limit <= 0 || ai !is ProgressReporter.StatsCallback) {
            return
        }

        total.let { threshold ->
            limit.let { limit ->
                val handler = handler
                // reported directly only when there is no handler to post to
                if (handler?.post {
                        ai.onProgress(threshold, limit)
                    } == null
                ) {
                    ai.onProgress(threshold, limit)
                }
            }
        }
        lastFlushed = total
    }
}

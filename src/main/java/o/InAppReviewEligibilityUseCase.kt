/*
 * Decides, for each emission of stored review stats, whether the user should now be prompted for
 * an in-app review, and writes a summary of those stats to the debug logger first. Eligibility
 * needs three things at once: no stored name, more than WAIT_DAYS whole days since the last
 * prompt, and at least ONE_APP_NEW_COUNT successes.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class InAppReviewEligibilityUseCase(
    private val reviewStats: AppReviewRepository,
    private val logger: DebugLogger,
) : FlowUseCase<Unit, Boolean> {
    override fun execute(value: Unit): Flow<Boolean> =
        reviewStats.observeAppReview().map { stats ->
            logSummary(stats)
            // Any non-empty name counts as already reviewed.
            val reviewed = stats.getName().isNotEmpty()
            // A stored value of zero maps to the epoch, so a never-asked user passes the day
            // check.
            val last = Instant.fromEpochMilliseconds(stats.lastAskedMillis())
            val now = Clock.System.now()
            // inWholeDays truncates: 7 days 23 hours gives 7, which fails the check below, so 8
            // whole days are needed.
            val daysSinceLastAsked = (now - last).inWholeDays
            val enoughOrders = stats.successCount() >= ONE_APP_NEW_COUNT
            // Ask only if never reviewed, last asked over a week ago and enough successful orders.
            !reviewed &&
                daysSinceLastAsked > WAIT_DAYS &&
                enoughOrders
        }

    private fun logSummary(storage: AppReview) {
        logger.log(
            "In-app review stats" to {
                // Zero last-asked time is treated as never asked, so these fields print "--".
                val daysSinceLastAsked = if (storage.lastAskedMillis() == 0L) "--" else (Clock.System.now() - Instant.fromEpochMilliseconds(storage.lastAskedMillis())).inWholeDays.toString()
                val reviewedSuccessfully = if (storage.lastAskedMillis() == 0L) "--" else storage.getName().isNotEmpty().toString()
                val versionWhenSuccessfullyReviewed = if (storage.lastAskedMillis() == 0L || storage.getName().isEmpty()) "--" else storage.getName()
                "- consecutive successful orders: ${storage.successCount()}\n" +
                    "- last review successful: $reviewedSuccessfully\n" +
                    "- days since last asked: $daysSinceLastAsked\n" +
                    "- version when successfully reviewed: $versionWhenSuccessfullyReviewed"
            },
        )
    }

    private companion object {
        const val WAIT_DAYS = 7
        const val ONE_APP_NEW_COUNT = 3
    }
}

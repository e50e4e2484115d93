/*
 * SeriesState mirrors three StateFlows of number lists from a stats source into fields, starting
 * one collector per flow in the owner's coroutine scope during construction, and exposes the
 * latest lists as read-only properties. Its companion holds a shared text transformation and
 * builds a timestamp label, picking a time-only or time-and-date string resource based on a date
 * check.
 */
package o

import android.content.Context
import android.text.method.TransformationMethod
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The scope owner must also be a CoroutineScope, because the cast in collectSeries runs during
 * init and throws ClassCastException otherwise.
 */
class SeriesState(stats: StatsSource, private val scope: ScopeOwner) {
    /**
     * Each list stays empty until its collector delivers a first value, so readers right after
     * construction can see empty series.
     */
    private var firstValues: List<Double> = emptyList()
    private var secondValues: List<Double> = emptyList()
    private var thirdValues: List<Double> = emptyList()

    init {
        collectSeries(stats.clearBasketFlow()) { firstValues = it }
        collectSeries(stats.showReturnableCupFlow()) { secondValues = it }
        collectSeries(stats.favoriteStoresFlow()) { thirdValues = it }
    }

    val firstSeries: List<Double> get() = firstValues
    val secondSeries: List<Double> get() = secondValues
    val thirdSeries: List<Double> get() = thirdValues

    // Hands every latest value of the flow to the block, in the owner's coroutine scope.
    private fun collectSeries(amountFlag: StateFlow<List<Double>>, block: (List<Double>) -> Unit) {
        (scope as CoroutineScope).launch {
            // collectLatest cancels a block that is still running when a newer value arrives, but
            // this block only assigns a field, so each emission simply replaces the stored list.
            amountFlag.collectLatest { block(it) }
        }
    }

    companion object {
        @JvmField
        val transformation: TransformationMethod = TextTransformation(12, 16)

        // Only the time when the date passes the check, otherwise time and date.
        @JvmStatic
        fun formatTimestamp(date: Date?, context: Context): String {
            return if (DateChecks.isRecent(date)) {
                context.getString(
                    Res.StringIds.timeLabel,
                    BottomSheetBehavior.IPackageStatsObserver(date, BottomSheetBehavior.b006300630063c0063c.TIME)
                )!!
            } else {
                context.getString(
                    Res.StringIds.timeDateLabel,
                    BottomSheetBehavior.IPackageStatsObserver(date, BottomSheetBehavior.b006300630063c0063c.TIME),
                    BottomSheetBehavior.IPackageStatsObserver(date, BottomSheetBehavior.b006300630063c0063c.DATE)
                )!!
            }
        }
    }
}

/*
 * Holds one registry object that runs SubmitAllReports as its onRegistered callback, and exposes
 * it as parseDevice.
 */
package o

object ReportRegistry {
    private val registry = eventToJson.IPackageStatsObserver(
        onRegistered = SubmitAllReports
    )

    fun asInterface(): parseDevice = registry
}

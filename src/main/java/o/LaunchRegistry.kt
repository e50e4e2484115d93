/*
 * Builds a single parseDevice with LaunchRouteRegistrar as its initializer and returns that same
 * instance on every call.
 */
package o

object LaunchRegistry {
    private val onGetStatsCompleted: parseDevice = eventToJson.IPackageStatsObserver(
        initializer = LaunchRouteRegistrar
    )

    @JvmStatic
    fun getLaunchDevice(): parseDevice = onGetStatsCompleted
}

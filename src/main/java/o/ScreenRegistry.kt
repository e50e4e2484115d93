/*
 * Builds the routes module once from RouteInitializer and always returns it.
 */
package o

object ScreenRegistry {
    private val routesModule: parseDevice = eventToJson.IPackageStatsObserver(false, RouteInitializer)

    @JvmStatic
    fun onGetStatsCompleted(): parseDevice = routesModule
}

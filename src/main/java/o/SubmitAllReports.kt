/*
 * Fills a parseDevice with seven factory definitions, one each for PagesViewModel,
 * MapStateController, CartViewModel, MenuViewModel, CustomisationViewModel, NearbyStoresViewModel
 * and ActionRequest, each paired with its invoker object. ReportRegistry hands this object to its
 * registry as onRegistered. Every block keeps one order: take the default qualifier, wrap an
 * AppData in an AppDataResolver, give it to onGetStatsCompleted, then pass the same resolver to
 * CrashlyticsReportJsonTransform.
 */
package o

import kotlin.jvm.functions.Function1

object SubmitAllReports : Function1<parseDevice, Unit> {
    /**
     * Forwarding invoke lets this object stand wherever a (parseDevice) -> Unit callback is
     * expected.
     */
    override fun invoke(p1: parseDevice) {
        submitReports(p1)
    }

    // Registers one factory definition per type; each factory resolves a qualified Function0 provider and calls it.
    fun submitReports(webSocketManager: parseDevice) {
        // The default qualifier is read again for each block, and the cast throws if it is not a
        // parseEventDevice.
        val repo1 = parseEventLog.onGetStatsCompleted.defaultQualifier() as parseEventDevice
        // The AppData holds the qualifier, a KClass, null, an invoker, Factory lifetime and an
        // empty list; across the seven blocks only the KClass and the invoker change.
        val factory1 = AppDataResolver(StaticSessionData.AppData(repo1, PagesViewModel::class, null, AppReportInvoker, ServiceLifetime.Factory, emptyList()))
        webSocketManager.onGetStatsCompleted(factory1)
        // Gets the same resolver instance that was just registered.
        CrashlyticsReportJsonTransform(webSocketManager, factory1)

        val repo2 = parseEventLog.onGetStatsCompleted.defaultQualifier() as parseEventDevice
        val factory2 = AppDataResolver(StaticSessionData.AppData(repo2, MapStateController::class, null, SessionReportInvoker, ServiceLifetime.Factory, emptyList()))
        webSocketManager.onGetStatsCompleted(factory2)
        CrashlyticsReportJsonTransform(webSocketManager, factory2)

        val repo3 = parseEventLog.onGetStatsCompleted.defaultQualifier() as parseEventDevice
        val factory3 = AppDataResolver(StaticSessionData.AppData(repo3, CartViewModel::class, null, EventReportInvoker, ServiceLifetime.Factory, emptyList()))
        webSocketManager.onGetStatsCompleted(factory3)
        CrashlyticsReportJsonTransform(webSocketManager, factory3)

        val repo4 = parseEventLog.onGetStatsCompleted.defaultQualifier() as parseEventDevice
        val factory4 = AppDataResolver(StaticSessionData.AppData(repo4, MenuViewModel::class, null, CustomReportInvoker, ServiceLifetime.Factory, emptyList()))
        webSocketManager.onGetStatsCompleted(factory4)
        CrashlyticsReportJsonTransform(webSocketManager, factory4)

        val repo5 = parseEventLog.onGetStatsCompleted.defaultQualifier() as parseEventDevice
        val factory5 = AppDataResolver(StaticSessionData.AppData(repo5, CustomisationViewModel::class, null, CrashReportInvoker, ServiceLifetime.Factory, emptyList()))
        webSocketManager.onGetStatsCompleted(factory5)
        CrashlyticsReportJsonTransform(webSocketManager, factory5)

        val repo6 = parseEventLog.onGetStatsCompleted.defaultQualifier() as parseEventDevice
        val factory6 = AppDataResolver(StaticSessionData.AppData(repo6, NearbyStoresViewModel::class, null, DeviceReportInvoker, ServiceLifetime.Factory, emptyList()))
        webSocketManager.onGetStatsCompleted(factory6)
        CrashlyticsReportJsonTransform(webSocketManager, factory6)

        val repo7 = parseEventLog.onGetStatsCompleted.defaultQualifier() as parseEventDevice
        // UserReportInvoker builds ActionRequest from the provider keyed by
        // mapId.addContentView().
        val factory7 = AppDataResolver(StaticSessionData.AppData(repo7, ActionRequest::class, null, UserReportInvoker, ServiceLifetime.Factory, emptyList()))
        webSocketManager.onGetStatsCompleted(factory7)
        CrashlyticsReportJsonTransform(webSocketManager, factory7)
    }
}

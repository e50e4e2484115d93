/*
 * Fills a parseDevice with the definitions the store map feature uses, one after another. Every
 * definition is rooted at the same root scope qualifier and pairs a class, an optional qualifier
 * and one of this package's factory functions. Each is wrapped, then handed to
 * device.onGetStatsCompleted and passed with the device to CrashlyticsReportJsonTransform.
 * StoreRepository and TravelTimeFetcher feed ConfigStore, which in turn feeds the other factories
 * and the three Function0 builders.
 */
package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

object ModuleInstaller : Function1<parseDevice, Unit>{


    override fun invoke(device: parseDevice) {
        installModule(device)
    }

    fun installModule(device: parseDevice){
        // The Definition arguments are the root scope qualifier, the bound class, a qualifier
        // (null here), the factory function, the kind and an empty list.
        val storeRepositoryFactory = NewInstanceFactory(Definition(parseEventLog.onGetStatsCompleted.rootScopeQualifier(),
            StoreRepository::class, null, ActionFactory, DefinitionKind.Factory, emptyList()))
        device.onGetStatsCompleted(storeRepositoryFactory)
        CrashlyticsReportJsonTransform(device, storeRepositoryFactory)

        val travelTimeFetcherFactory = NewInstanceFactory(Definition(parseEventLog.onGetStatsCompleted.rootScopeQualifier(),
            TravelTimeFetcher::class, null, ClickHandlerFactory, DefinitionKind.Factory, emptyList()))
        device.onGetStatsCompleted(travelTimeFetcherFactory)
        CrashlyticsReportJsonTransform(device, travelTimeFetcherFactory)

        // ConfigStore is the only definition of DefinitionKind.Singleton, so it alone is wrapped
        // in parseAppExitInfo rather than NewInstanceFactory.
        val configFactory = parseAppExitInfo(Definition(parseEventLog.onGetStatsCompleted.rootScopeQualifier(),
            ConfigStore::class, null, ConfigFactory, DefinitionKind.Singleton, emptyList()))
        // This reference is typed as DefinitionFactory<ConfigStore> for the first hand-over and
        // for CrashlyticsReportJsonTransform, while the conditional hand-over uses the
        // parseAppExitInfo reference directly.
        val configInstanceFactory: DefinitionFactory<ConfigStore> = configFactory
        device.onGetStatsCompleted(configInstanceFactory)
        // The singleton is handed over once more when the module asks for it
        if (device.onGetStatsCompleted()){
            device.onGetStatsCompleted(configFactory)
        }
        CrashlyticsReportJsonTransform(device, configInstanceFactory)

        val panoramaStateFactory = NewInstanceFactory(Definition(parseEventLog.onGetStatsCompleted.rootScopeQualifier(),
            PanoramaState::class, null, ZoomStateFactory(), DefinitionKind.Factory, emptyList()))
        device.onGetStatsCompleted(panoramaStateFactory)
        // For PanoramaState, NearbyStoreFetcher and PanoramaSettings, the result of
        // CrashlyticsReportJsonTransform is also passed to parseEventApp.IPackageStatsObserver
        // with null.
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, panoramaStateFactory), null)

        val nearbyStoreFetcherFactory = NewInstanceFactory(Definition(parseEventLog.onGetStatsCompleted.rootScopeQualifier(),
            NearbyStoreFetcher::class, null, StateListenerProvider(), DefinitionKind.Factory, emptyList()))
        device.onGetStatsCompleted(nearbyStoreFetcherFactory)
        // The NearbyStoreFetcher registration is also linked to
        // setOnStreetViewPanoramaCameraChangeListener::class, the class GestureFactory later asks
        // the scope for.
        parseNdkPayload.IPackageStatsObserver(
            parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, nearbyStoreFetcherFactory), null),
            setOnStreetViewPanoramaCameraChangeListener::class
        )

        val panoramaSettingsFactory = NewInstanceFactory(Definition(parseEventLog.onGetStatsCompleted.rootScopeQualifier(),
            PanoramaSettings::class, null, HandlerProvider(), DefinitionKind.Factory, emptyList()))
        device.onGetStatsCompleted(panoramaSettingsFactory)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, panoramaSettingsFactory), null)

        // The three Function0 definitions share the bound class, so these qualifiers are the only
        // part of their Definitions that differs. ControllerProvider, GestureProvider and
        // ContainerProvider each get one.
        val controllerQualifier = mapId.addOnTrimMemoryListener()
        val controllerFactory = NewInstanceFactory(Definition(parseEventLog.onGetStatsCompleted.rootScopeQualifier(),
            Function0::class, controllerQualifier, ControllerProvider, DefinitionKind.Factory, emptyList()))
        device.onGetStatsCompleted(controllerFactory)
        CrashlyticsReportJsonTransform(device, controllerFactory)

        val gestureQualifier = mapId.ensureViewModelStore()
        val gestureFactory = NewInstanceFactory(Definition(parseEventLog.onGetStatsCompleted.rootScopeQualifier(),
            Function0::class, gestureQualifier, GestureProvider, DefinitionKind.Factory, emptyList()))
        device.onGetStatsCompleted(gestureFactory)
        CrashlyticsReportJsonTransform(device, gestureFactory)

        val containerQualifier = mapId.getActivityResultRegistry()
        val containerFactory = NewInstanceFactory(Definition(parseEventLog.onGetStatsCompleted.rootScopeQualifier(),
            Function0::class, containerQualifier, ContainerProvider, DefinitionKind.Factory, emptyList()))
        device.onGetStatsCompleted(containerFactory)
        CrashlyticsReportJsonTransform(device, containerFactory)
    }
}

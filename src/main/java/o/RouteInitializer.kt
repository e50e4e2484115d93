/*
 * Fills a parseDevice with seventeen bindings, and every one is made the same way. A definition
 * holds the root qualifier, the bound class, an optional name, the provider object, a kind and an
 * empty list; it is wrapped in an instance factory and handed to the device. ScreenRegistry passes
 * this object to eventToJson.IPackageStatsObserver to build its routes module. The provider
 * objects are passed along here without being called, and each looks up its own dependencies
 * inside invoke. So a binding may depend on one registered later, as the three PasscodeAttempts
 * tasks do.
 */
package o

import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

/**
 * Registers the screens, activity contracts, tiles and view models of the module.
 */
internal object RouteInitializer : (parseDevice) -> Unit {

    /**
     * Makes the object usable as a (parseDevice) -> Unit function; all of the registration happens
     * in registerRoutes.
     */
    override fun invoke(device: parseDevice) {
        registerRoutes(device)
    }

    /**
     * Every block keeps the same order: build the definition, wrap it, pass the factory to
     * device.onGetStatsCompleted, then pass device and factory to CrashlyticsReportJsonTransform.
     * Sixteen blocks use NewInstanceFactory with DefinitionKind.Factory. A new block should copy
     * that order, along with the choice of whether to wrap the transform result.
     */
    fun registerRoutes(device: parseDevice) {
        // A name goes in the definition's third slot. Only the settings, passcode and web-view
        // bindings set one; the rest pass null.
        val settingsQualifier = parseEventExecution.named("settingsScreen")
        // The key class is Fragment, not the SettingsFragment that the provider returns, so the
        // settingsScreen name is what sets this binding apart.
        val settingsDefinition = StaticSessionData.AppData(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            Fragment::class,
            settingsQualifier,
            SettingsFragmentProvider,
            DefinitionKind.Factory,
            emptyList()
        )
        val settingsFactory = NewInstanceFactory(settingsDefinition)
        // Registration on the device comes before the transform call, and both steps get the same
        // factory instance.
        device.onGetStatsCompleted(settingsFactory)
        CrashlyticsReportJsonTransform(device, settingsFactory)

        // passcodeActivity and webViewActivity both bind ActivityResultContract::class. These two
        // names are the only difference between their keys, so they must stay distinct.
        val passcodeQualifier = parseEventExecution.named("passcodeActivity")
        val passcodeDefinition = StaticSessionData.AppData(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            ActivityResultContract::class,
            passcodeQualifier,
            ContractProvider,
            DefinitionKind.Factory,
            emptyList()
        )
        val passcodeFactory = NewInstanceFactory(passcodeDefinition)
        device.onGetStatsCompleted(passcodeFactory)
        CrashlyticsReportJsonTransform(device, passcodeFactory)

        // FullSessionFactory builds MapStatusViewModel from seven dependencies. Among them,
        // ToolbarEnabler, ToolbarEnabledHandler and CartClearer come from the next three blocks.
        val mapStatusDefinition = StaticSessionData.AppData(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            MapStatusViewModel::class,
            null,
            FullSessionFactory,
            DefinitionKind.Factory,
            emptyList()
        )
        val mapStatusFactory = NewInstanceFactory(mapStatusDefinition)
        device.onGetStatsCompleted(mapStatusFactory)
        // View-model style bindings also pass the transform result to
        // parseEventApp.IPackageStatsObserver with null. The fragment, contract, Supplied and PasscodeAttempts
        // bindings skip this step.
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, mapStatusFactory), null)

        // MapToolbarInfoProvider wraps isMapToolbarEnabled, and the result feeds
        // MapStatusViewModel.
        val toolbarEnablerDefinition = StaticSessionData.AppData(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            ToolbarEnabler::class,
            null,
            MapToolbarInfoProvider,
            DefinitionKind.Factory,
            emptyList()
        )
        val toolbarEnablerFactory = NewInstanceFactory(toolbarEnablerDefinition)
        device.onGetStatsCompleted(toolbarEnablerFactory)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, toolbarEnablerFactory), null)

        // It has the same source type as ToolbarEnabler but its own class, provider and binding.
        val toolbarHandlerDefinition = StaticSessionData.AppData(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            ToolbarEnabledHandler::class,
            null,
            MapToolbarProvider,
            DefinitionKind.Factory,
            emptyList()
        )
        val toolbarHandlerFactory = NewInstanceFactory(toolbarHandlerDefinition)
        device.onGetStatsCompleted(toolbarHandlerFactory)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, toolbarHandlerFactory), null)

        // Among the providers shown, only FullSessionFactory asks for a CartClearer.
        val cartClearerDefinition = StaticSessionData.AppData(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            CartClearer::class,
            null,
            CartClearerProvider,
            DefinitionKind.Factory,
            emptyList()
        )
        val cartClearerFactory = NewInstanceFactory(cartClearerDefinition)
        device.onGetStatsCompleted(cartClearerFactory)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, cartClearerFactory), null)

        // DeviceCallableProvider does not build Supplied itself. It calls a Function0 fetched
        // under the qualifier from mapId.PlaybackStateCompat() and casts the result, so that
        // supplier must return a Suppliers.Supplied.
        val suppliedDefinition = StaticSessionData.AppData(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            Suppliers.Supplied::class,
            null,
            DeviceCallableProvider,
            DefinitionKind.Factory,
            emptyList()
        )
        val suppliedFactory = NewInstanceFactory(suppliedDefinition)
        device.onGetStatsCompleted(suppliedFactory)
        CrashlyticsReportJsonTransform(device, suppliedFactory)

        // This is the second contract binding. WebviewContract takes a Bundle input, unlike the
        // logEventInternal input of PasscodeContract.
        val webViewQualifier = parseEventExecution.named("webViewActivity")
        val webViewDefinition = StaticSessionData.AppData(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            ActivityResultContract::class,
            webViewQualifier,
            WebViewContractProvider,
            DefinitionKind.Factory,
            emptyList()
        )
        val webViewFactory = NewInstanceFactory(webViewDefinition)
        device.onGetStatsCompleted(webViewFactory)
        CrashlyticsReportJsonTransform(device, webViewFactory)

        // MapRequester, RouteViewModel and StateFlowHolder each take rotateGesturesEnabled and
        // ILocationSourceDelegate, yet each has its own provider and binding.
        val mapRequesterDefinition = StaticSessionData.AppData(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            MapRequester::class,
            null,
            RotateGesturesProvider,
            DefinitionKind.Factory,
            emptyList()
        )
        val mapRequesterFactory = NewInstanceFactory(mapRequesterDefinition)
        device.onGetStatsCompleted(mapRequesterFactory)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, mapRequesterFactory), null)

        // ResourceSetFactory passes eleven dependencies to PasscodeViewModel. The three
        // PasscodeAttempts tasks and the StatsLoader it needs are bound by the next four blocks,
        // after this one.
        val passcodeViewModelDefinition = StaticSessionData.AppData(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            PasscodeViewModel::class,
            null,
            ResourceSetFactory,
            DefinitionKind.Factory,
            emptyList()
        )
        val passcodeViewModelFactory = NewInstanceFactory(passcodeViewModelDefinition)
        device.onGetStatsCompleted(passcodeViewModelFactory)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, passcodeViewModelFactory), null)

        // The variable names say tile, but the bound class is PasscodeAttemptsResetTask, built by
        // TileMarkerProvider.
        val tileAwaitDefinition = StaticSessionData.AppData(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            PasscodeAttemptsResetTask::class,
            null,
            TileMarkerProvider,
            DefinitionKind.Factory,
            emptyList()
        )
        val tileAwaitFactory = NewInstanceFactory(tileAwaitDefinition)
        device.onGetStatsCompleted(tileAwaitFactory)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, tileAwaitFactory), null)

        // TileInfoProvider builds PasscodeAttemptsSetTask around the same PasscodeAttempts lookup.
        val tileLoadDefinition = StaticSessionData.AppData(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            PasscodeAttemptsSetTask::class,
            null,
            TileInfoProvider,
            DefinitionKind.Factory,
            emptyList()
        )
        val tileLoadFactory = NewInstanceFactory(tileLoadDefinition)
        device.onGetStatsCompleted(tileLoadFactory)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, tileLoadFactory), null)

        // CardNumberProvider builds StatsLoader from getCardNumber; ResourceSetFactory is its
        // consumer here.
        val statsLoaderDefinition = StaticSessionData.AppData(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            StatsLoader::class,
            null,
            CardNumberProvider,
            DefinitionKind.Factory,
            emptyList()
        )
        val statsLoaderFactory = NewInstanceFactory(statsLoaderDefinition)
        device.onGetStatsCompleted(statsLoaderFactory)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, statsLoaderFactory), null)

        // TileProvider builds PasscodeAttemptsCountTask, the third task that fetches
        // PasscodeAttempts.
        val tileCountDefinition = StaticSessionData.AppData(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            PasscodeAttemptsCountTask::class,
            null,
            TileProvider,
            DefinitionKind.Factory,
            emptyList()
        )
        val tileCountFactory = NewInstanceFactory(tileCountDefinition)
        device.onGetStatsCompleted(tileCountFactory)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, tileCountFactory), null)

        // This is the only Singleton here. PasscodeAttemptsResetTask, PasscodeAttemptsSetTask and PasscodeAttemptsCountTask all
        // resolve PasscodeAttempts, so they share one instance per container.
        val tileDefinition = StaticSessionData.AppData(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            PasscodeAttempts::class,
            null,
            ContextTileFactory,
            DefinitionKind.Singleton,
            emptyList()
        )
        // For this Singleton definition, parseAppExitInfo takes the place of NewInstanceFactory.
        // The typed copy below shows that it is assignable to
        // BaseInstanceFactory<PasscodeAttempts>.
        val tileSingleFactory = parseAppExitInfo(tileDefinition)
        // The base-typed reference goes to the device and to the transform. The concrete reference
        // is kept for the conditional second registration below.
        val tileFactory: BaseInstanceFactory<PasscodeAttempts> = tileSingleFactory
        device.onGetStatsCompleted(tileFactory)
        // Modules created at start also queue the singleton for eager creation.
        if (device.onGetStatsCompleted()) {
            device.onGetStatsCompleted(tileSingleFactory)
        }
        CrashlyticsReportJsonTransform(device, tileFactory)

        // MapRouteFactory builds RouteViewModel; this block matches MapRequester's block except
        // for the class and the provider.
        val routeViewModelDefinition = StaticSessionData.AppData(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            RouteViewModel::class,
            null,
            MapRouteFactory,
            DefinitionKind.Factory,
            emptyList()
        )
        val routeViewModelFactory = NewInstanceFactory(routeViewModelDefinition)
        device.onGetStatsCompleted(routeViewModelFactory)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, routeViewModelFactory), null)

        // This is the last binding: CameraRouteFactory builds StateFlowHolder, and its transform
        // result is wrapped like the other view-model blocks.
        val stateFlowHolderDefinition = StaticSessionData.AppData(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            StateFlowHolder::class,
            null,
            CameraRouteFactory,
            DefinitionKind.Factory,
            emptyList()
        )
        val stateFlowHolderFactory = NewInstanceFactory(stateFlowHolderDefinition)
        device.onGetStatsCompleted(stateFlowHolderFactory)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, stateFlowHolderFactory), null)
    }
}

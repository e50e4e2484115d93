/*
 * Builds a fixed list of definitions and registers them, in source order, on a ParsedDevice that
 * arrives through invoke. Each entry packs a root qualifier, a target class, an optional
 * qualifier, a definition and a StatsScope into StaticSessionData.AppData. Singleton entries are
 * wrapped in StatsSessionWrapper and Factory entries in AppExitFactory. Every wrapper goes to
 * device.session and then to CrashlyticsReportJsonTransform, with eager preparation for singletons
 * when device.frames() is true. From Formatter through Decorator, the transform's result is also
 * passed to AppInfoApi.dispatch, and NavigationGate's result is further bound to a second type.
 */
package o

import io.realm.kotlin.Realm
import kotlin.Unit
import kotlin.collections.emptyList

/**
 * Implements Function1 so the runner can be handed to any caller that expects a (ParsedDevice) ->
 * Unit; it has no fields, so each call depends only on the device passed in.
 */
internal class SessionBatchRunner : Function1<ParsedDevice, Unit> {
    override fun invoke(device: ParsedDevice): Unit {
        // All work is delegated to runBatch, and the Unit it produces is the return value, so
        // calling invoke and calling runBatch directly register the same definitions.
        runBatch(device)
    }

    /**
     * Registers every definition of this module on [device]: the Realm and shared-state
     * singletons, the factories and the qualified Function0 providers.
     */
    fun runBatch(device: ParsedDevice) {
        // Only Realm and the five Function0 entries get a non-null qualifier; here it comes from
        // threadFor3_5 and goes in as the third AppData argument.
        val realmQualifier: ParsedEventDevice = EventDeviceFactory.threadFor3_5()
        // Each AppData call takes the same argument order: root qualifier, class, qualifier or
        // null, definition, scope, and an empty list. Realm is one of only two entries with
        // StatsScope.Singleton.
        val realmData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Realm::class,
            realmQualifier,
            RealmDefinition,
            StatsScope.Singleton,
            emptyList()
        )
        // The wrapper type follows the scope. StatsSessionWrapper is used for both Singleton
        // entries (Realm, SharedState), and AppExitFactory for every Factory entry, so changing a
        // scope means changing the wrapper beside it as well.
        val realmFactory = StatsSessionWrapper(realmData)
        // Registration on the device comes first, so the frames check and the transform below both
        // act on a factory the device already holds.
        device.session(realmFactory)
        // Singletons flagged for eager creation are prepared right away
        if (device.frames()) {
            device.frames(realmFactory)
        }
        // The transform's return value is dropped here, so Realm is not routed through
        // AppInfoApi.dispatch the way later entries are.
        CrashlyticsReportJsonTransform(device, realmFactory)

        // A null qualifier means this Coordinator entry is keyed by its root qualifier and class
        // alone, like every other non-Function0 entry except Realm.
        val coordinatorData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Coordinator::class,
            null,
            CoordinatorDefinition,
            StatsScope.Factory,
            emptyList()
        )
        // Factory scope, so it gets AppExitFactory and skips the frames check that only the two
        // singletons run.
        val coordinatorFactory = AppExitFactory(coordinatorData)
        device.session(coordinatorFactory)
        // Coordinator, like Realm, Gateway and SharedState, uses a definition referenced without a
        // constructor call and skips dispatch.
        CrashlyticsReportJsonTransform(device, coordinatorFactory)

        // SharedState is the second and last Singleton entry, and it follows the same path as
        // Realm except that its qualifier is null.
        val sharedStateData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            SharedState::class,
            null,
            SharedStateDefinition,
            StatsScope.Singleton,
            emptyList()
        )
        val sharedStateFactory = StatsSessionWrapper(sharedStateData)
        device.session(sharedStateFactory)
        // Same eager-creation check as for Realm, repeated because the check applies to each
        // singleton separately.
        if (device.frames()) {
            device.frames(sharedStateFactory)
        }
        CrashlyticsReportJsonTransform(device, sharedStateFactory)

        // Gateway is the last entry that drops the transform's result; every following class-typed
        // entry passes it on.
        val gatewayData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Gateway::class,
            null,
            GatewayDefinition,
            StatsScope.Factory,
            emptyList()
        )
        val gatewayFactory = AppExitFactory(gatewayData)
        device.session(gatewayFactory)
        CrashlyticsReportJsonTransform(device, gatewayFactory)

        // From here on, definitions are built with a constructor call, so each runBatch call
        // creates fresh definition objects for these entries.
        val formatterData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Formatter::class,
            null,
            FormatterDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val formatterFactory = AppExitFactory(formatterData)
        device.session(formatterFactory)
        // Pattern used through Decorator: the transform's result is the first argument and null
        // the second. For example, the Formatter wrapper goes through session, then the transform,
        // then dispatch.
        AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, formatterFactory), null)

        val validatorData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Validator::class,
            null,
            ValidatorDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val validatorFactory = AppExitFactory(validatorData)
        device.session(validatorFactory)
        AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, validatorFactory), null)

        val mapperData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Mapper::class,
            null,
            MapperDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val mapperFactory = AppExitFactory(mapperData)
        device.session(mapperFactory)
        AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, mapperFactory), null)

        val polylineOptionsData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            PolylineOptions::class,
            null,
            PolylineOptionsDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val polylineOptionsFactory = AppExitFactory(polylineOptionsData)
        device.session(polylineOptionsFactory)
        AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, polylineOptionsFactory), null)

        val resolverData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Resolver::class,
            null,
            ResolverDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val resolverFactory = AppExitFactory(resolverData)
        device.session(resolverFactory)
        AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, resolverFactory), null)

        val trackerData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Tracker::class,
            null,
            TrackerDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val trackerFactory = AppExitFactory(trackerData)
        device.session(trackerFactory)
        AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, trackerFactory), null)

        val navigationGateData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            NavigationGate::class,
            null,
            NavigationGateDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val navigationGateFactory = AppExitFactory(navigationGateData)
        // NavigationGate is the only entry whose dispatch result is kept. It is handed to
        // BindingApi.bindTo together with a second class.
        device.session(navigationGateFactory)
        // Also bound to the IsUserNavigationEnabled type
        BindingApi.bindTo(
            AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, navigationGateFactory), null),
            IsUserNavigationEnabled::class
        )

        // The entries from Scheduler through Decorator repeat the Formatter pattern unchanged, so
        // a new class-typed Factory entry added here should copy that same three-call sequence.
        val schedulerData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Scheduler::class,
            null,
            SchedulerDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val schedulerFactory = AppExitFactory(schedulerData)
        device.session(schedulerFactory)
        AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, schedulerFactory), null)

        val matcherData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Matcher::class,
            null,
            MatcherDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val matcherFactory = AppExitFactory(matcherData)
        device.session(matcherFactory)
        AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, matcherFactory), null)

        // The builder and the built type are registered as two separate entries
        // (SpriteStyle.Builder here, SpriteStyle next), each with its own definition;
        // StampStyle.Builder follows the same pattern later without a matching StampStyle entry.
        val spriteStyleBuilderData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            SpriteStyle.Builder::class,
            null,
            SpriteStyleBuilderDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val spriteStyleBuilderFactory = AppExitFactory(spriteStyleBuilderData)
        device.session(spriteStyleBuilderFactory)
        AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, spriteStyleBuilderFactory), null)

        val spriteStyleData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            SpriteStyle::class,
            null,
            SpriteStyleDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val spriteStyleFactory = AppExitFactory(spriteStyleData)
        device.session(spriteStyleFactory)
        AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, spriteStyleFactory), null)

        val measurerData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Measurer::class,
            null,
            MeasurerDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val measurerFactory = AppExitFactory(measurerData)
        device.session(measurerFactory)
        AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, measurerFactory), null)

        val notifierData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Notifier::class,
            null,
            NotifierDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val notifierFactory = AppExitFactory(notifierData)
        device.session(notifierFactory)
        AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, notifierFactory), null)

        val runtimeRemoteExceptionData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            RuntimeRemoteException::class,
            null,
            RuntimeRemoteExceptionDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val runtimeRemoteExceptionFactory = AppExitFactory(runtimeRemoteExceptionData)
        device.session(runtimeRemoteExceptionFactory)
        AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, runtimeRemoteExceptionFactory), null)

        val roundCapData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            RoundCap::class,
            null,
            RoundCapDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val roundCapFactory = AppExitFactory(roundCapData)
        device.session(roundCapFactory)
        AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, roundCapFactory), null)

        val presenterData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Presenter::class,
            null,
            PresenterDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val presenterFactory = AppExitFactory(presenterData)
        device.session(presenterFactory)
        AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, presenterFactory), null)

        val stampStyleBuilderData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            StampStyle.Builder::class,
            null,
            StampStyleBuilderDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val stampStyleBuilderFactory = AppExitFactory(stampStyleBuilderData)
        device.session(stampStyleBuilderFactory)
        AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, stampStyleBuilderFactory), null)

        val panoramaCameraData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            StreetViewPanoramaCamera::class,
            null,
            StreetViewPanoramaCameraDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val panoramaCameraFactory = AppExitFactory(panoramaCameraData)
        device.session(panoramaCameraFactory)
        AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, panoramaCameraFactory), null)

        val decoratorData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Decorator::class,
            null,
            DecoratorDefinition(),
            StatsScope.Factory,
            emptyList()
        )
        val decoratorFactory = AppExitFactory(decoratorData)
        device.session(decoratorFactory)
        AppInfoApi.dispatch(CrashlyticsReportJsonTransform(device, decoratorFactory), null)

        // Function0 entries start here. All five share the class Function0::class, so the
        // qualifier from EventDeviceFactory is the only field besides the definition that sets
        // them apart.
        val primaryQualifier: ParsedEventDevice = EventDeviceFactory.primaryCallbackQualifier()
        // Reusing a qualifier from another Function0 entry would give two registrations with
        // identical root qualifier, class and qualifier, with only the definition object
        // differing.
        val primaryCallbackData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Function0::class,
            primaryQualifier,
            PrimaryCallbackDefinition,
            StatsScope.Factory,
            emptyList()
        )
        val primaryCallbackFactory = AppExitFactory(primaryCallbackData)
        device.session(primaryCallbackFactory)
        // Like the first four entries, the Function0 entries register and transform without
        // calling dispatch, dropping the transform's result.
        CrashlyticsReportJsonTransform(device, primaryCallbackFactory)

        // Each Function0 entry takes its qualifier from its own EventDeviceFactory method and
        // pairs it with a definition referenced without a constructor call.
        val secondaryQualifier: ParsedEventDevice = EventDeviceFactory.secondaryCallbackQualifier()
        val secondaryCallbackData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Function0::class,
            secondaryQualifier,
            SecondaryCallbackDefinition,
            StatsScope.Factory,
            emptyList()
        )
        val secondaryCallbackFactory = AppExitFactory(secondaryCallbackData)
        device.session(secondaryCallbackFactory)
        CrashlyticsReportJsonTransform(device, secondaryCallbackFactory)

        val tertiaryQualifier: ParsedEventDevice = EventDeviceFactory.tertiaryCallbackQualifier()
        val tertiaryCallbackData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Function0::class,
            tertiaryQualifier,
            TertiaryCallbackDefinition,
            StatsScope.Factory,
            emptyList()
        )
        val tertiaryCallbackFactory = AppExitFactory(tertiaryCallbackData)
        device.session(tertiaryCallbackFactory)
        CrashlyticsReportJsonTransform(device, tertiaryCallbackFactory)

        val quaternaryQualifier: ParsedEventDevice = EventDeviceFactory.quaternaryCallbackQualifier()
        val quaternaryCallbackData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Function0::class,
            quaternaryQualifier,
            QuaternaryCallbackDefinition,
            StatsScope.Factory,
            emptyList()
        )
        val quaternaryCallbackFactory = AppExitFactory(quaternaryCallbackData)
        device.session(quaternaryCallbackFactory)
        CrashlyticsReportJsonTransform(device, quaternaryCallbackFactory)

        val quinaryQualifier: ParsedEventDevice = EventDeviceFactory.quinaryCallbackQualifier()
        val quinaryCallbackData = StaticSessionData.AppData(
            RootScopeRegistry.rootQualifier(),
            Function0::class,
            quinaryQualifier,
            QuinaryCallbackDefinition,
            StatsScope.Factory,
            emptyList()
        )
        val quinaryCallbackFactory = AppExitFactory(quinaryCallbackData)
        device.session(quinaryCallbackFactory)
        // This is the last registration, so after runBatch returns the device has been given 28
        // wrappers, 2 singletons and 26 factories, in the order written above.
        CrashlyticsReportJsonTransform(device, quinaryCallbackFactory)
    }

    companion object {
        /**
         * One shared instance is enough because the class holds no state, and every call repeats
         * the same registrations on whichever device it receives.
         */
        val instance = SessionBatchRunner()
    }
}

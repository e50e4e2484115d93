/*
 * Registers a fixed set of definitions on the parseDevice it receives: four singletons
 * (StartupService, SharedService, getTypeFilter and an in-memory Realm) and ten factories, seven
 * of them Function0 providers. Every definition has the same shape: a `StaticSessionData$AppData`
 * under the root qualifier, wrapped in parseAppExitInfo for singletons or FactoryInstanceFactory
 * for factories. Each wrapper is indexed on the module first. Singletons may then be queued for
 * creation at start, and finally the module and factory are paired by
 * CrashlyticsReportJsonTransform. DeviceStatsLambda holds no state, so the shared INSTANCE can be
 * applied to any number of modules.
 */
package o

import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import kotlin.jvm.internal.Lambda

/**
 * A one-argument Unit lambda, matching the arity 1 given to Lambda, so it can be passed wherever a
 * (parseDevice) -> Unit module body is expected.
 */
internal class DeviceStatsLambda internal constructor() : Lambda<Unit>(1), (parseDevice) -> Unit {

    /**
     * Only forwards to IPackageStatsObserver, so calling the lambda and calling that method
     * directly register the same definitions.
     */
    override fun invoke(device: parseDevice) {
        IPackageStatsObserver(device)
    }

    /**
     * Runs the same index, optionally queue, then pair sequence for each definition in turn.
     * Calling it twice on one module indexes every definition a second time under the same type
     * and qualifier.
     */
    fun IPackageStatsObserver(device: parseDevice) {
        // Singleton that is always prepared for creation at start
        val startupFactory = parseAppExitInfo(
            `StaticSessionData$AppData`(
                parseEventLog.onGetStatsCompleted.rootQualifier(),
                StartupService::class,
                null,
                { _, _ -> StartupService() },
                DefinitionKind.Singleton,
                emptyList()
            )
        )
        // Typed as the base factory so the indexing overload is chosen
        val startupInstanceFactory: InstanceFactory<*> = startupFactory
        // Indexing through the InstanceFactory overload is what makes the definition resolvable.
        // Every definition below repeats this step before anything else.
        device.onGetStatsCompleted(startupInstanceFactory)
        // Unlike the later singletons, this queueing does not check device.onGetStatsCompleted(),
        // so StartupService is queued on every module.
        device.onGetStatsCompleted(startupFactory)
        // The pair returned here is dropped. Only definitions that need extra handling, such as
        // getTypeFilter and PanoramaCameraImpl, pass it on.
        CrashlyticsReportJsonTransform(device, startupFactory)

        // Singletons below are only created at start when the module asks for it
        val sharedFactory = parseAppExitInfo(
            `StaticSessionData$AppData`(
                parseEventLog.onGetStatsCompleted.rootQualifier(),
                SharedService::class,
                null,
                { _, _ -> SharedService() },
                DefinitionKind.Singleton,
                emptyList()
            )
        )
        val sharedInstanceFactory: InstanceFactory<*> = sharedFactory
        device.onGetStatsCompleted(sharedInstanceFactory)
        // The no-argument call decides whether this singleton is queued. When it returns false,
        // the singleton is only indexed and can still be resolved on request.
        if (device.onGetStatsCompleted()) {
            device.onGetStatsCompleted(sharedFactory)
        }
        CrashlyticsReportJsonTransform(device, sharedFactory)

        val typeFilterFactory = parseAppExitInfo(
            `StaticSessionData$AppData`(
                parseEventLog.onGetStatsCompleted.rootQualifier(),
                getTypeFilter::class,
                null,
                { _, _ -> getTypeFilter() },
                DefinitionKind.Singleton,
                emptyList()
            )
        )
        val typeFilterInstanceFactory: InstanceFactory<*> = typeFilterFactory
        device.onGetStatsCompleted(typeFilterInstanceFactory)
        if (device.onGetStatsCompleted()) {
            device.onGetStatsCompleted(typeFilterFactory)
        }
        // The pair for getTypeFilter goes through parseEventApp with a null second argument. That
        // result then goes to parseNdkPayload together with getLocationBias::class, so this
        // definition takes one more step than the plain singletons.
        parseNdkPayload.IPackageStatsObserver(
            parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, typeFilterFactory), null),
            getLocationBias::class
        )

        // The qualifier from mapId.read() becomes part of the Realm definition's key, so this
        // Realm is registered under that qualifier rather than with a null one.
        val realmQualifier = mapId.read()
        // The lambda runs only when the singleton is first created. It opens a Realm with an empty
        // schema set in memory, so nothing is written to disk and the data lasts only as long as
        // that instance.
        val realmFactory = parseAppExitInfo(
            `StaticSessionData$AppData`(
                parseEventLog.onGetStatsCompleted.rootQualifier(),
                Realm::class,
                realmQualifier,
                { _, _ -> Realm.open(RealmConfiguration.Builder(emptySet()).inMemory().build()) },
                DefinitionKind.Singleton,
                emptyList()
            )
        )
        val realmInstanceFactory: InstanceFactory<*> = realmFactory
        device.onGetStatsCompleted(realmInstanceFactory)
        if (device.onGetStatsCompleted()) {
            device.onGetStatsCompleted(realmFactory)
        }
        CrashlyticsReportJsonTransform(device, realmFactory)

        // Factories: a new instance on every request
        val queryFactory = FactoryInstanceFactory(
            `StaticSessionData$AppData`(
                parseEventLog.onGetStatsCompleted.rootQualifier(),
                getQuery::class,
                null,
                { _, _ -> getQuery() },
                DefinitionKind.Factory,
                emptyList()
            )
        )
        // Factory wrappers are only indexed and never queued for start, because they build an
        // instance per request rather than holding one.
        device.onGetStatsCompleted(queryFactory)
        CrashlyticsReportJsonTransform(device, queryFactory)

        val panoramaCameraFactory = FactoryInstanceFactory(
            `StaticSessionData$AppData`(
                parseEventLog.onGetStatsCompleted.rootQualifier(),
                PanoramaCameraImpl::class,
                null,
                { _, _ -> PanoramaCameraImpl() },
                DefinitionKind.Factory,
                emptyList()
            )
        )
        device.onGetStatsCompleted(panoramaCameraFactory)
        // Same two-step chain as getTypeFilter, but the extra class passed to parseNdkPayload is
        // getPanoramaCamera::class.
        parseNdkPayload.IPackageStatsObserver(
            parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, panoramaCameraFactory), null),
            getPanoramaCamera::class
        )

        val transientFactory = FactoryInstanceFactory(
            `StaticSessionData$AppData`(
                parseEventLog.onGetStatsCompleted.rootQualifier(),
                TransientService::class,
                null,
                { _, _ -> TransientService() },
                DefinitionKind.Factory,
                emptyList()
            )
        )
        device.onGetStatsCompleted(transientFactory)
        // Only the parseEventApp step with null is applied here. Its result is dropped, and there
        // is no parseNdkPayload call.
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, transientFactory), null)

        // Qualified Function0 providers
        val callbackQualifier = mapId.callbackQualifier()
        // All seven Function0 definitions share one type, so each has its own mapId qualifier, and
        // the qualifier is the only thing that tells them apart. Each one produces a new empty
        // lambda that does nothing when invoked.
        val callbackFactory = FactoryInstanceFactory(
            `StaticSessionData$AppData`(
                parseEventLog.onGetStatsCompleted.rootQualifier(),
                Function0::class,
                callbackQualifier,
                { _, _ -> {} },
                DefinitionKind.Factory,
                emptyList()
            )
        )
        device.onGetStatsCompleted(callbackFactory)
        CrashlyticsReportJsonTransform(device, callbackFactory)

        // Uses the same pattern as the callback provider, keyed by mapId.initViewTreeOwners().
        val viewTreeOwnersQualifier = mapId.initViewTreeOwners()
        val viewTreeOwnersFactory = FactoryInstanceFactory(
            `StaticSessionData$AppData`(
                parseEventLog.onGetStatsCompleted.rootQualifier(),
                Function0::class,
                viewTreeOwnersQualifier,
                { _, _ -> {} },
                DefinitionKind.Factory,
                emptyList()
            )
        )
        device.onGetStatsCompleted(viewTreeOwnersFactory)
        CrashlyticsReportJsonTransform(device, viewTreeOwnersFactory)

        // Keyed by mapId.addOnContextAvailableListener(). The provided Function0 is an empty
        // lambda like the others.
        val contextListenerQualifier = mapId.addOnContextAvailableListener()
        val contextListenerFactory = FactoryInstanceFactory(
            `StaticSessionData$AppData`(
                parseEventLog.onGetStatsCompleted.rootQualifier(),
                Function0::class,
                contextListenerQualifier,
                { _, _ -> {} },
                DefinitionKind.Factory,
                emptyList()
            )
        )
        device.onGetStatsCompleted(contextListenerFactory)
        CrashlyticsReportJsonTransform(device, contextListenerFactory)

        // Keyed by mapId.addMenuProvider(). It is indexed and paired but never queued.
        val menuProviderQualifier = mapId.addMenuProvider()
        val menuProviderFactory = FactoryInstanceFactory(
            `StaticSessionData$AppData`(
                parseEventLog.onGetStatsCompleted.rootQualifier(),
                Function0::class,
                menuProviderQualifier,
                { _, _ -> {} },
                DefinitionKind.Factory,
                emptyList()
            )
        )
        device.onGetStatsCompleted(menuProviderFactory)
        CrashlyticsReportJsonTransform(device, menuProviderFactory)

        // Keyed by mapId.createFullyDrawnExecutor(). A new empty lambda is created each time it is
        // resolved.
        val executorQualifier = mapId.createFullyDrawnExecutor()
        val executorFactory = FactoryInstanceFactory(
            `StaticSessionData$AppData`(
                parseEventLog.onGetStatsCompleted.rootQualifier(),
                Function0::class,
                executorQualifier,
                { _, _ -> {} },
                DefinitionKind.Factory,
                emptyList()
            )
        )
        device.onGetStatsCompleted(executorFactory)
        CrashlyticsReportJsonTransform(device, executorFactory)

        // Keyed by mapId.actionQualifier(), following the same Function0 factory pattern.
        val actionQualifier = mapId.actionQualifier()
        val actionFactory = FactoryInstanceFactory(
            `StaticSessionData$AppData`(
                parseEventLog.onGetStatsCompleted.rootQualifier(),
                Function0::class,
                actionQualifier,
                { _, _ -> {} },
                DefinitionKind.Factory,
                emptyList()
            )
        )
        device.onGetStatsCompleted(actionFactory)
        CrashlyticsReportJsonTransform(device, actionFactory)

        // Keyed by mapId.addContentView(). This is the last registration, and like the other
        // factories its CrashlyticsReportJsonTransform result is discarded.
        val contentViewQualifier = mapId.addContentView()
        val contentViewFactory = FactoryInstanceFactory(
            `StaticSessionData$AppData`(
                parseEventLog.onGetStatsCompleted.rootQualifier(),
                Function0::class,
                contentViewQualifier,
                { _, _ -> {} },
                DefinitionKind.Factory,
                emptyList()
            )
        )
        device.onGetStatsCompleted(contentViewFactory)
        CrashlyticsReportJsonTransform(device, contentViewFactory)
    }

    companion object {
        @JvmField
        val INSTANCE = DeviceStatsLambda()
    }
}

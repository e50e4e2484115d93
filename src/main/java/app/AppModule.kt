/*
 * Builds the device dependency module. Each block wraps a DefinitionSpec in either a
 * FactoryProvider or a SingletonProvider, registers it on the module and then wraps it in a
 * DefinitionHandle. Every spec is keyed by a class under the root qualifier, with no extra
 * qualifier. A spec's lambda builds the instance by resolving its constructor inputs from the
 * scope it is given, so those inputs are looked up when the lambda runs, not when the block is
 * registered. The two singleton blocks are also queued for eager creation when the module is
 * created at start, and several factory blocks pass their handle through applyOptions with a null
 * second argument.
 */
package app

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager

/**
 * In every spec the trailing arguments are a kind that matches its provider type and an empty
 * list, and every lambda ignores its second parameter.
 */
val device: DependencyModule = dependencyModule { module ->
    val itemCountSourceProvider = FactoryProvider(
        DefinitionSpec<ItemCountSourceImpl>(
            ScopeDirectory.rootQualifier,
            ItemCountSourceImpl::class,
            null,
            { scope, _ ->
                ItemCountSourceImpl(
                    scope.get<AccountStore>(AccountStore::class, null, null),
                    scope.get<ItemCountConfig>(ItemCountConfig::class, null, null)
                )
            },
            DefinitionKind.Factory,
            emptyList()
        )
    )
    module.register(itemCountSourceProvider)
    applyOptions(DefinitionHandle(module, itemCountSourceProvider), null)

    // The singleton returns a DefaultFeatureSettingsProvider that holds the one FeatureSettings
    // resolved while building it, even though FeatureSettings itself is defined as a factory
    // below.
    val featureSettingsProvider = SingletonProvider(
        DefinitionSpec<FeatureSettingsProvider>(
            ScopeDirectory.rootQualifier,
            FeatureSettingsProvider::class,
            null,
            { scope, _ ->
                DefaultFeatureSettingsProvider(scope.get<FeatureSettings>(FeatureSettings::class, null, null))
            },
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    module.register(featureSettingsProvider)
    // singletons are prepared eagerly when the module is created at start
    if (module.createdAtStart) {
        module.markForEagerCreation(featureSettingsProvider)
    }
    DefinitionHandle(module, featureSettingsProvider)

    // FeatureSettings draws on settings storage, remote settings and the environment config. The
    // same EnvironmentConfig type also decides which review manager the factory further down
    // builds.
    val featureSettingsFactory = FactoryProvider(
        DefinitionSpec<FeatureSettings>(
            ScopeDirectory.rootQualifier,
            FeatureSettings::class,
            null,
            { scope, _ ->
                FeatureSettings(
                    scope.get<SettingsStorage>(SettingsStorage::class, null, null),
                    scope.get<RemoteSettings>(RemoteSettings::class, null, null),
                    scope.get<EnvironmentConfig>(EnvironmentConfig::class, null, null)
                )
            },
            DefinitionKind.Factory,
            emptyList()
        )
    )
    module.register(featureSettingsFactory)
    applyOptions(DefinitionHandle(module, featureSettingsFactory), null)

    val accountItemSourceProvider = FactoryProvider(
        DefinitionSpec<AccountItemSource>(
            ScopeDirectory.rootQualifier,
            AccountItemSource::class,
            null,
            { scope, _ ->
                AccountItemSource(
                    scope.get<AccountStore>(AccountStore::class, null, null),
                    scope.get<ItemSourceConfig>(ItemSourceConfig::class, null, null)
                )
            },
            DefinitionKind.Factory,
            emptyList()
        )
    )
    module.register(accountItemSourceProvider)
    applyOptions(DefinitionHandle(module, accountItemSourceProvider), null)

    // The lambda uses neither the scope nor the parameters and creates a new StartupClock on each
    // call, so every StartupTimer it builds gets its own clock.
    val startupTimerProvider = FactoryProvider(
        DefinitionSpec<StartupTimer>(
            ScopeDirectory.rootQualifier,
            StartupTimer::class,
            null,
            { _, _ -> StartupTimer(StartupClock()) },
            DefinitionKind.Factory,
            emptyList()
        )
    )
    module.register(startupTimerProvider)
    DefinitionHandle(module, startupTimerProvider)

    // SessionStoreImpl receives whatever sessionStorage returns for the resolving scope. As a
    // singleton it goes through the same createdAtStart check as the feature settings provider.
    val sessionStoreProvider = SingletonProvider(
        DefinitionSpec<SessionStore>(
            ScopeDirectory.rootQualifier,
            SessionStore::class,
            null,
            { scope, _ -> SessionStoreImpl(sessionStorage(scope)) },
            DefinitionKind.Singleton,
            emptyList()
        )
    )
    module.register(sessionStoreProvider)
    if (module.createdAtStart) {
        module.markForEagerCreation(sessionStoreProvider)
    }
    DefinitionHandle(module, sessionStoreProvider)

    // Keyed by HomeInteractorImpl::class although the spec's type parameter is HomeInteractor. Its
    // six inputs include the FeatureSettingsProvider singleton defined above.
    val homeInteractorProvider = FactoryProvider(
        DefinitionSpec<HomeInteractor>(
            ScopeDirectory.rootQualifier,
            HomeInteractorImpl::class,
            null,
            { scope, _ ->
                HomeInteractorImpl(
                    scope.get<UserRepository>(UserRepository::class, null, null),
                    scope.get<ContentRepository>(ContentRepository::class, null, null),
                    scope.get<FeatureSettingsProvider>(FeatureSettingsProvider::class, null, null),
                    scope.get<NotificationRepository>(NotificationRepository::class, null, null),
                    scope.get<PurchaseRepository>(PurchaseRepository::class, null, null),
                    scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
                )
            },
            DefinitionKind.Factory,
            emptyList()
        )
    )
    module.register(homeInteractorProvider)
    applyOptions(DefinitionHandle(module, homeInteractorProvider), null)

    val reviewManagerProvider = FactoryProvider(
        DefinitionSpec<ReviewManager>(
            ScopeDirectory.rootQualifier,
            ReviewManager::class,
            null,
            { scope, _ ->
                // test environments get a fake review manager instead of the Play one
                if (scope.get<EnvironmentConfig>(EnvironmentConfig::class, null, null).isTestEnvironment()) {
                    // Both branches build from the same Context taken from the scope, so only the
                    // isTestEnvironment result decides which ReviewManager type is returned.
                    FakeReviewManager(scope.get<Context>(Context::class, null, null))
                } else {
                    ReviewManagerFactory.create(scope.get<Context>(Context::class, null, null))
                }
            },
            DefinitionKind.Factory,
            emptyList()
        )
    )
    module.register(reviewManagerProvider)
    DefinitionHandle(module, reviewManagerProvider)

    // ReviewFlowLauncher receives whichever ReviewManager the factory above produces for the
    // scope.
    val reviewFlowLauncherProvider = FactoryProvider(
        DefinitionSpec<ReviewFlowLauncher>(
            ScopeDirectory.rootQualifier,
            ReviewFlowLauncher::class,
            null,
            { scope, _ ->
                ReviewFlowLauncher(scope.get<ReviewManager>(ReviewManager::class, null, null))
            },
            DefinitionKind.Factory,
            emptyList()
        )
    )
    module.register(reviewFlowLauncherProvider)
    // After applyOptions, the handle is also bound to ReviewLauncher::class, making this the only
    // definition here that is given a second type.
    bindTo(applyOptions(DefinitionHandle(module, reviewFlowLauncherProvider), null), ReviewLauncher::class)
}

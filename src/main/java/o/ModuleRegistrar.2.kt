/*
 * Fills a DiModule with seven auth-layer definitions: six singletons (AuthStateProviderImpl,
 * AuthRepository, AuthSessionManager, the token Realm, AuthRemoteDataSource and
 * AuthTokenProviderImpl) and one Factory for AuthLocalDataSource. Each pairs a factory object with
 * a DiDefinition keyed on the root qualifier and a class, wraps it in a provider and adds it to
 * the module. Singletons also go on the eager list when the module is created at start. The two
 * provider implementations are additionally bound to their interfaces.
 */
package o

import io.realm.kotlin.Realm
import kotlin.jvm.internal.Reflection

/**
 * Declares the module's definitions on a [DiModule]: singletons, one factory and the interface bindings.
 */
internal object ModuleRegistrar : Function1<DiModule, Unit> {
    /**
     * invoke only forwards to define, so the object can serve as the module declaration lambda
     * that ModuleProvider passes to ModuleDsl.module.
     */
    public override fun invoke(module: DiModule) {
        define(module)
    }

    public fun define(module: DiModule) {
        // Singleton bound to AuthStateProvider
        val stateFactory = LiteModeFactory()
        val stateProvider = SingletonProvider(DiDefinition(ScopeRegistry.Companion.rootQualifier(),
                Reflection.getOrCreateKotlinClass(AuthStateProviderImpl::class.java), null, stateFactory, DefinitionKind.Singleton,
                emptyList()))
        module.addFactory(stateProvider)
        // The singleton joins the eager list only when the module is flagged as created at start.
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(stateProvider)
        }
        // The definition is keyed on AuthStateProviderImpl, and this bind adds AuthStateProvider
        // as a further type under which the same singleton can be found.
        DefinitionBinding.bind(DefinitionOptions.applyOptions(ModuleDefinition(module, stateProvider), null),
                Reflection.getOrCreateKotlinClass(AuthStateProvider::class.java))

        val repositoryProvider = SingletonProvider(DiDefinition(ScopeRegistry.Companion.rootQualifier(),
                Reflection.getOrCreateKotlinClass(AuthRepository::class.java), null, GestureSettingsFactory, DefinitionKind.Singleton,
                emptyList()))
        module.addFactory(repositoryProvider)
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(repositoryProvider)
        }
        ModuleDefinition(module, repositoryProvider)

        // Registered under the AuthSessionManager class itself with no interface binding, so
        // callers must ask for that class.
        val sessionFactory = ZOrderFactory()
        val sessionProvider = SingletonProvider(DiDefinition(ScopeRegistry.Companion.rootQualifier(),
                Reflection.getOrCreateKotlinClass(AuthSessionManager::class.java), null, sessionFactory, DefinitionKind.Singleton,
                emptyList()))
        module.addFactory(sessionProvider)
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(sessionProvider)
        }
        DefinitionOptions.applyOptions(ModuleDefinition(module, sessionProvider), null)

        // Realm instance, registered under its own qualifier
        val realmQualifier: DiQualifier = AuthQualifiers.realmQualifier()
        // This qualifier must match the one AuthLocalDataSourceFactory passes when it asks for Realm, or that
        // lookup finds no definition.
        val realmProvider = SingletonProvider(DiDefinition(ScopeRegistry.Companion.rootQualifier(),
                Reflection.getOrCreateKotlinClass(Realm::class.java), realmQualifier, AuthRealmFactory, DefinitionKind.Singleton,
                emptyList()))
        module.addFactory(realmProvider)
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(realmProvider)
        }
        ModuleDefinition(module, realmProvider)

        // A new local data source on every request
        val localProvider = FactoryProvider(DiDefinition(ScopeRegistry.Companion.rootQualifier(),
                Reflection.getOrCreateKotlinClass(AuthLocalDataSource::class.java), null, AuthLocalDataSourceFactory, DefinitionKind.Factory,
                emptyList()))
        // There is no eager check here, because a Factory definition has no single instance to
        // create ahead of time.
        module.addFactory(localProvider)
        ModuleDefinition(module, localProvider)

        val remoteProvider = SingletonProvider(DiDefinition(ScopeRegistry.Companion.rootQualifier(),
                Reflection.getOrCreateKotlinClass(AuthRemoteDataSource::class.java), null, AuthRemoteDataSourceFactory, DefinitionKind.Singleton,
                emptyList()))
        module.addFactory(remoteProvider)
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(remoteProvider)
        }
        ModuleDefinition(module, remoteProvider)

        // Singleton bound to AuthTokenProvider
        val tokenFactory = MapToolbarFactory()
        val tokenProvider = SingletonProvider(DiDefinition(ScopeRegistry.Companion.rootQualifier(),
                Reflection.getOrCreateKotlinClass(AuthTokenProviderImpl::class.java), null, tokenFactory, DefinitionKind.Singleton,
                emptyList()))
        module.addFactory(tokenProvider)
        if (module.isCreatedAtStart()) {
            module.addEagerInstance(tokenProvider)
        }
        // As with the state provider, the definition is keyed on the implementation class, and the
        // bind makes it reachable as AuthTokenProvider too.
        DefinitionBinding.bind(DefinitionOptions.applyOptions(ModuleDefinition(module, tokenProvider), null),
                Reflection.getOrCreateKotlinClass(AuthTokenProvider::class.java))
    }
}

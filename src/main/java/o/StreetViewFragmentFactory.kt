/*
 * Assembles a service configuration from five qualified strings and a client resolved from the
 * injector, plus a directly created scene observer.
 */
package o

/**
 * Builds a [ServiceConfig] from named string values, the injected [ServiceClient]
 * and a [SceneObserver].
 */
internal object StreetViewFragmentFactory : Function2<Injector, InjectionParameters, ServiceConfig> {
    override fun invoke(rootInjector: Injector, scope: InjectionParameters): ServiceConfig {
        // Order matters since all five strings share one type and differ only by qualifier; each
        // cast throws on a null or mistyped result.
        return ServiceConfig(
            rootInjector.bindingDelegate(String::class, ConfigQualifiers.name, null) as String,
            rootInjector.bindingDelegate(ServiceClient::class, null, null) as ServiceClient,
            SceneObserver(),
            rootInjector.bindingDelegate(String::class, ConfigQualifiers.key, null) as String,
            rootInjector.bindingDelegate(String::class, ConfigQualifiers.version, null) as String,
            rootInjector.bindingDelegate(String::class, ConfigQualifiers.variant, null) as String,
            rootInjector.bindingDelegate(String::class, ConfigQualifiers.tag, null) as String
        )
    }
}

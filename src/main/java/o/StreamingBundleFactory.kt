/*
 * Assembles a ClientBundle from one scope: ClientSettings and ClientOptions come from
 * scope.b006300630063c0063c under the street-view and watermark qualifiers, and the HTTP client
 * runs on the scope's EngineProvider engine.
 */
package o

import io.ktor.client.HttpClient

/**
 * Koin definition that creates a [ClientBundle] whose HTTP client is built on
 * the injected engine and configured by [ClientConfigInstaller].
 */
object StreamingBundleFactory : (parseOs, parseEventExecutionException) -> ClientBundle {

    override fun invoke(scope: parseOs, params: parseEventExecutionException): ClientBundle {
        val listener: ClientSettings = scope.b006300630063c0063c(
            ClientSettings::class,
            Qualifiers.streetViewQualifier(),
            null,
        )
        // The EngineProvider is looked up with no qualifier, unlike the settings and options
        // lookups.
        val engineProvider: EngineProvider = scope.b006300630063c0063c(EngineProvider::class, null, null)
        // Unlike ClientFactory, which builds on the default engine, this client runs on the
        // injected engine.
        val client: HttpClient = ClientBuilder().build(
            engine = engineProvider.engine(),
            configInstaller = ClientConfigInstaller,
        )
        val watermarkEnabled: ClientOptions =
            scope.b006300630063c0063c(ClientOptions::class, Qualifiers.watermarkQualifier(), null)
        return ClientBundle(
            resourceUpdate = listener,
            client = client,
            watermarkEnabled = watermarkEnabled,
        )
    }
}

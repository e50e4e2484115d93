package o

import io.ktor.client.HttpClient

/**
 * Koin definition that creates a [ClientBundle] whose HTTP client is built
 * with the default engine and the shared client configuration.
 */
object ClientFactory : (parseOs, parseEventExecutionException) -> ClientBundle {

    override fun invoke(scope: parseOs, params: parseEventExecutionException): ClientBundle {
        // The alternate qualifier keeps these settings apart from the ones StreamingBundleFactory
        // resolves.
        val listener: ClientSettings = scope.b006300630063c0063c(
            ClientSettings::class,
            Qualifiers.streetViewQualifierAlt(),
            null,
        )
        // Uses the default engine; the shared config block runs with this builder's config as its
        // receiver.
        val client: HttpClient = ClientBuilder().buildDefault {
            NetworkModule.clientConfig().invoke(this)
        }
        val watermarkEnabled: ClientOptions =
            scope.b006300630063c0063c(ClientOptions::class, Qualifiers.watermarkQualifier(), null)
        return ClientBundle(
            resourceUpdate = listener,
            client = client,
            watermarkEnabled = watermarkEnabled,
        )
    }
}

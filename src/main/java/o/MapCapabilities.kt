package o

import io.ktor.client.HttpClientConfig

/**
 * Dependency module that registers the client definitions.
 */
val capabilities: InjectionModule = injectionModule(
    declaration = CapabilityFactory
)

/**
 * Configuration applied to the HTTP client.
 */
fun httpClientConfig(): HttpClientConfig<*>.() -> Unit = defaultHttpClientConfig()

/**
 * Returns an empty block, so the HTTP client keeps the library's default settings.
 */
private fun defaultHttpClientConfig(): HttpClientConfig<*>.() -> Unit = {}

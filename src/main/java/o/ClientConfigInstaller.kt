package o

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout

/**
 * Applies base configuration and timeout settings to an [HttpClient].
 */
val clientConfigInstaller: HttpClientConfig<*>.() -> Unit = {
    MapCapabilities.configBlock()(this)
    expectSuccess = true
    install(HttpTimeout, timeoutApplier)
}

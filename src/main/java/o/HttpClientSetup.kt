package o

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout

/**
 * Installs plugins and timeout settings on an [HttpClient].
 */
val pluginInstaller: HttpClientConfig<*>.() -> Unit = {
    PluginInstaller(this)
    expectSuccess = true
    install(HttpTimeout, timeoutApplier)
}

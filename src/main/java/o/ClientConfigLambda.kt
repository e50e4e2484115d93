/*
 * Configures a Ktor client: the action from MapModule.createConfigAction() runs first, then
 * expectSuccess is switched on and HttpTimeout is installed with TimeoutConfigLambda.
 */
package o

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object ClientConfigLambda : Lambda<Unit>(1), Function1<HttpClientConfig<*>, Unit> {
    override fun invoke(config: HttpClientConfig<*>): Unit =
        configure(config)

    fun configure(config: HttpClientConfig<*>) {
        MapModule.createConfigAction()(config)

        // Set after the MapModule action, so this value is the one left in place; with it on, Ktor
        // throws for non-2xx responses.
        config.expectSuccess = true
        config.install(HttpTimeout.Plugin, TimeoutConfigLambda)
    }
}

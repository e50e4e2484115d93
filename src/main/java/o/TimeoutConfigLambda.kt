/*
 * Sets Ktor's HttpTimeout connect, request and socket limits to one shared value;
 * ClientConfigLambda installs this object as its HttpTimeout configuration block.
 */
package o

import io.ktor.client.plugins.HttpTimeout
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object TimeoutConfigLambda : Lambda<Unit>(1), Function1<HttpTimeout.HttpTimeoutCapabilityConfiguration, Unit> {
    override fun invoke(configuration: HttpTimeout.HttpTimeoutCapabilityConfiguration) =
        applyTimeouts(configuration)

    fun applyTimeouts(configuration: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        // 60000L milliseconds is 60 seconds; the three limits all use this value.
        configuration.connectTimeoutMillis = 60000L
        configuration.requestTimeoutMillis = 60000L
        configuration.socketTimeoutMillis = 60000L
    }
}

package o

import io.ktor.client.plugins.HttpTimeout

/**
 * Applies timeout values to an [HttpTimeout] configuration block.
 */
val timeoutConfigurer: HttpTimeout.HttpTimeoutCapabilityConfiguration.() -> Unit = {
    val value = 60_000L
    connectTimeoutMillis = value
    requestTimeoutMillis = value
    socketTimeoutMillis = value
}

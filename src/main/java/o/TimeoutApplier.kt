package o

import io.ktor.client.plugins.HttpTimeout

/**
 * Sets timeout values on the given [HttpTimeout] configuration block.
 */
val timeoutApplier: HttpTimeout.HttpTimeoutCapabilityConfiguration.() -> Unit = {
    val timeoutValue = 60_000L
    connectTimeoutMillis = timeoutValue
    requestTimeoutMillis = timeoutValue
    socketTimeoutMillis = timeoutValue
}

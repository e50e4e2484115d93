package o

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Plugin installer that configures the HttpClient with Logging and
 * Content Negotiation plugins.
 */
object PluginInstaller : (HttpClientConfig<*>) -> Unit {
    /**
     * Installs required plugins on the given HttpClientConfig.
     *
     * 1. **Logging Plugin**:
     *    - Sets a custom logger via [ClientLogger]
     *    - Enables ALL log levels
     *
     * 2. **ContentNegotiation Plugin**:
     *    - Configures JSON serialization using kotlinx.serialization
     *    - Enables lenient parsing
     *    - Ignores unknown JSON keys
     *    - Allows special floating-point values (NaN, Infinity)
     *    - Enables array polymorphism
     *    - Coerces input values
     *    - Disables alternative names matching
     *
     * @param config The HttpClientConfig to install plugins on.
     */
    override fun invoke(config: HttpClientConfig<*>) {
        installPlugins(config)
    }

    /**
     * Performs the plugin installation.
     *
     * @param config The HttpClientConfig to install plugins on.
     */
    fun installPlugins(config: HttpClientConfig<*>) {
        config.install(Logging) {
            logger = HttpClientLogger()
            // ALL logs headers and bodies of every request and response.
            level = LogLevel.ALL
        }
        config.install(ContentNegotiation) {
            json(Json {
                // Accepts malformed JSON such as unquoted keys and strings.
                isLenient = true
                ignoreUnknownKeys = true
                allowSpecialFloatingPointValues = true
                // Polymorphic values are read and written as two-element arrays of the form [type,
                // value] instead of carrying a discriminator key, so the server must use the same
                // shape.
                useArrayPolymorphism = true
                // Nulls for non-nullable fields and unknown enum values fall back to the property
                // default.
                coerceInputValues = true
                // @JsonNames aliases are not matched.
                useAlternativeNames = false
            })
        }
    }
}

/*
 * Sends each Ktor client log message to AppLogger at debug level, with a fixed prefix.
 */
package o

import app.AppLogger
import io.ktor.client.plugins.logging.Logger

public class HttpClientLogger : Logger {
    override fun log(message: String) {
        AppLogger.debug("AcmeHttpClient: $message")
    }
}

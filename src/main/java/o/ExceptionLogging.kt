/*
 * Logs a request result's failure at a level chosen from its exception type, or from server-error
 * status when no exception is attached.
 */
package o

import android.util.Log
import com.urbanairship.http.RequestException
import com.urbanairship.json.JsonException

object ExceptionLogging {
  @JvmStatic
  fun newHandler(config: ResultHandlerConfig) : ResultHandler = ResultHandler(config)

  @JvmStatic
  fun logError(e: RequestResult<*>, message: () -> String) {
    when {
      e.exception() != null -> {
        // JSON errors log at ERROR, request errors at DEBUG, and any other exception at WARN.
        when (e.exception()) {
          is JsonException ->
            Logger.log(Log.ERROR, e.exception(), message)
          is RequestException ->
            Logger.log(Log.DEBUG, e.exception(), message)
          else ->
            Logger.log(Log.WARN, e.exception(), message)
        }
      }
      e.isServerError() -> Logger.log(Log.ERROR, null, message)
      else -> Logger.log(Log.DEBUG, null, message)
    }
  }
}

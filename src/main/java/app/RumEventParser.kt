/*
 * Turns a raw string into a RumEventModel by decoding it with JsonDecoder2 and mapping the result
 * through toModel. convert is the Converter entry point and casts its argument to String, so a
 * non-String argument throws. A JsonParseException or IllegalStateException is reported at ERROR
 * level to both the maintainer and telemetry targets, and null is returned in its place.
 */
package app

import com.google.gson.JsonParseException
import java.util.Locale

class RumEventParser(private val logger: DiagnosticLogger) : Converter {
    override fun convert(from: Any): RumEventModel? {
        return deserialize(from as String)
    }

    fun deserialize(input: String): RumEventModel? {
        try {
            return JsonDecoder2.decode(input).toModel()
        } catch (e: JsonParseException) {
            logger
                .report(
                    DiagnosticLogger.Level.ERROR,
                    listOf(
                        DiagnosticLogger.Target.MAINTAINER,
                        DiagnosticLogger.Target.TELEMETRY
                    ),
                    { String.format(Locale.US, ERROR_WHILE_DESERIALIZE_RUM_EVENT, input) },
                    e
                )
        } catch (e: IllegalStateException) {
            logger
                .report(
                    DiagnosticLogger.Level.ERROR,
                    listOf(
                        DiagnosticLogger.Target.MAINTAINER,
                        DiagnosticLogger.Target.TELEMETRY
                    ),
                    { String.format(Locale.US, ERROR_WHILE_DESERIALIZE_RUM_EVENT, input) },
                    e
                )
        }
        // Reached only after one of the two caught exceptions; any other exception type propagates
        // to the caller.
        return null
    }

    companion object {
        private val ERROR_WHILE_DESERIALIZE_RUM_EVENT =
            "Error while trying to deserialize the RumEvent: %s"
    }
}

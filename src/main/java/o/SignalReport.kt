/*
 * Holds a signal crash report and builds one from a JSON object string whose keys are snake_case.
 */
package o

import com.google.gson.JsonParseException

data class SignalReport(
    @JvmField val signal: Int,
    val timestamp: Long,
    val signalName: String,
    @JvmField val message: String,
    val stacktrace: String
) {
    companion object Parser {
        @Throws(JsonParseException::class, IllegalStateException::class)
        fun parse(json: String): SignalReport {
            val parsed = JsonDecoder2.parse(json).asJsonObject

            // The five keys are read in constructor order with typed accessors. For example,
            // signal_name maps to signalName, and timestamp is read as a Long.
            return SignalReport(
                parsed["signal"].asInt,
                parsed["timestamp"].asLong,
                parsed["signal_name"].asString,
                parsed["message"].asString,
                parsed["stacktrace"].asString
            )
        }
    }
}

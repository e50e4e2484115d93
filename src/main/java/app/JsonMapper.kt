/*
 * Converts an arbitrary Kotlin or org.json value into a JsonValue, testing types in a fixed order
 * so the first match wins.
 */
package app

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

object JsonMapper {

    @Throws(JSONException::class)
    fun toJsonValue(value: Any?): JsonValue = when {
        value == JsonDefaults.unset() -> JsonNull.NULL
        value == null -> JsonNull.NULL
        value == JsonNull.NULL -> JsonNull.NULL
        value is Boolean -> JsonPrimitive(value)
        value is Int -> JsonPrimitive(value)
        value is Long -> JsonPrimitive(value)
        value is Float -> JsonPrimitive(value)
        value is Double -> JsonPrimitive(value)
        value is String -> JsonPrimitive(value)
        // A Date becomes its epoch milliseconds, so Date(0) gives JsonPrimitive(0L).
        value is Date -> JsonPrimitive(value.time)
        // An existing JsonNode is returned before the Iterable and Map checks, so a node that also
        // implements either is kept as it is.
        value is JsonNode -> value
        value is Iterable<*> -> JsonConverters.fromIterable(value)
        value is Map<*, *> -> JsonConverters.fromMap(value)
        value is RumEventModel -> value
        value is JsonPrimitive -> value
        value is JSONObject -> JsonConverters.fromJsonObject(value)
        value is JSONArray -> JsonConverters.fromJsonArray(value)
        else -> JsonPrimitive(value.toString())
    }
}

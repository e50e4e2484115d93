/*
 * Builds a placed item from a JSON object by reading several keys of the same object. The "view"
 * object is parsed into the ViewInfo handed to the ItemInfo base, and the scroll behaviour is
 * parsed from the whole object. Then the required "position" and "size" objects and an optional
 * "margin" object are parsed. A missing required key throws JsonException, and a key present
 * without an object value throws NullPointerException. isScrollable simply forwards to the parsed
 * delegate.
 */
package app

import com.urbanairship.json.JsonException
import kotlin.reflect.KClass

class PlacedItemInfo(json: JsonObject) : ItemInfo(
    ViewInfo.fromJson(run {
        val require = json.get("view") ?: throw JsonException("Missing required field: 'view'")
        // Reads the field as the requested JSON type.
        val type: KClass<*> = JsonObject::class
        /**
         * With type fixed to JsonObject::class, the value is taken through getObject, and a null
         * result raises NullPointerException rather than JsonException.
         */
        val extractor: JsonObject = when (type) {
            String::class -> (require.read()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as Any as JsonObject
            Boolean::class -> require.getBoolean(false) as Any as JsonObject
            Long::class -> require.getLong(0L) as Any as JsonObject
            Double::class -> require.getDouble(0.0) as Any as JsonObject
            Int::class -> require.getInt(0) as Any as JsonObject
            JsonArray::class -> (require.getArray()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as Any as JsonObject
            JsonObject::class -> require.getObject()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
            JsonElement::class -> (require.toJsonValue()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as Any as JsonObject
            else -> throw JsonException("Invalid type '" + JsonObject::class.java.simpleName + "' for field 'view'")
        }
        extractor
    })
), Scrollable {
    // Parsed from the whole JSON object, not a sub-key, and before position because property
    // initialisers and init blocks run in declaration order.
    private val delegate: Scrollable = ItemInfoParsers.parseScrollable(json)
    val position: Position
    val size: Size
    val margin: Margin?

    init {
        // Same read pattern as "view": a missing key throws JsonException naming 'position'.
        val require2 = json.get("position") ?: throw JsonException("Missing required field: 'position'")
        val type2: KClass<*> = JsonObject::class
        val extractor2: JsonObject = when (type2) {
            String::class -> (require2.read()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as Any as JsonObject
            Boolean::class -> require2.getBoolean(false) as Any as JsonObject
            Long::class -> require2.getLong(0L) as Any as JsonObject
            Double::class -> require2.getDouble(0.0) as Any as JsonObject
            Int::class -> require2.getInt(0) as Any as JsonObject
            JsonArray::class -> (require2.getArray()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as Any as JsonObject
            JsonObject::class -> require2.getObject()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
            JsonElement::class -> (require2.toJsonValue()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as Any as JsonObject
            else -> throw JsonException("Invalid type '" + JsonObject::class.java.simpleName + "' for field 'position'")
        }
        // Position is assigned only after its sub-object was read, so a bad value leaves the
        // object unconstructed.
        position = Position.fromJson(extractor2)

        // A missing "size" throws JsonException naming 'size', after position has already been
        // parsed.
        val require3 = json.get("size") ?: throw JsonException("Missing required field: 'size'")
        val type3: KClass<*> = JsonObject::class
        val extractor3: JsonObject = when (type3) {
            String::class -> (require3.read()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as Any as JsonObject
            Boolean::class -> require3.getBoolean(false) as Any as JsonObject
            Long::class -> require3.getLong(0L) as Any as JsonObject
            Double::class -> require3.getDouble(0.0) as Any as JsonObject
            Int::class -> require3.getInt(0) as Any as JsonObject
            JsonArray::class -> (require3.getArray()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as Any as JsonObject
            JsonObject::class -> require3.getObject()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
            JsonElement::class -> (require3.toJsonValue()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as Any as JsonObject
            else -> throw JsonException("Invalid type '" + JsonObject::class.java.simpleName + "' for field 'size'")
        }
        size = Size.fromJson(extractor3)

        // Margin is optional.
        val option = json.get("margin")
        // An absent "margin" key gives null, but a present one must still hold an object or
        // construction fails as with the required keys.
        val extractor4: JsonObject? = if (option == null) {
            null
        } else {
            val type4: KClass<*> = JsonObject::class
            when (type4) {
                String::class -> (option.read()
                    ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as Any as JsonObject
                Boolean::class -> option.getBoolean(false) as Any as JsonObject
                Long::class -> option.getLong(0L) as Any as JsonObject
                Double::class -> option.getDouble(0.0) as Any as JsonObject
                Int::class -> option.getInt(0) as Any as JsonObject
                JsonArray::class -> (option.getArray()
                    ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as Any as JsonObject
                JsonObject::class -> option.getObject()
                    ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
                JsonElement::class -> (option.toJsonValue()
                    ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as Any as JsonObject
                else -> throw JsonException("Invalid type '" + JsonObject::class.java.simpleName + "' for field 'margin'")
            }
        }
        // A null extractor means the key was absent, so margin stays null instead of calling
        // Margin.fromJson.
        margin = if (extractor4 != null) Margin.fromJson(extractor4) else null
    }

    override fun isScrollable(): Boolean {
        return delegate.isScrollable()
    }
}

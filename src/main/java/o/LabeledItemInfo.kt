/*
 * Builds an item from a JSON object by requiring a "label" field and turning it into a LabelInfo
 * that getPayload returns. The target type is fixed to JsonObjectNode, so the label is read as a
 * map.
 */
package o

import com.urbanairship.json.JsonException
import kotlin.reflect.KClass

class LabeledItemInfo(json: JsonObjectNode) : ItemInfo(json) {
    private val payload: LabelInfo

    /**
     * A missing "label" key throws JsonException before any conversion, so construction fails and
     * payload is never left unset.
     */
    init {
        // Required
        val labelJson = json.get("label") ?: throw JsonException("Missing required field: 'label'")

        // Reads the field as the expected value type
        val type: KClass<*> = JsonObjectNode::class
        // Each branch either assigns e or throws, so e is definitely assigned after the when.
        val e: Any

        when (type) {
            String::class -> {
                val s = labelJson.read()
                e = s ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
            }
            Boolean::class -> {
                e = labelJson.getBoolean(false)
            }
            Long::class -> {
                e = labelJson.getLong(0L)
            }
            Double::class -> {
                e = labelJson.getDouble(0.0)
            }
            Int::class -> {
                e = labelJson.getInt(0)
            }
            JsonArrayNode::class -> {
                e = labelJson.getList() ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
            }
            JsonObjectNode::class -> {
                // Because the target type is JsonObjectNode, this is the branch taken; a null map
                // throws NullPointerException.
                e = labelJson.getMap() ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
            }
            JsonNode::class -> {
                e = labelJson.toJsonValue() ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
            }
            else -> {
                throw JsonException("Invalid type '${JsonObjectNode::class.java.simpleName}' for field 'label'")
            }
        }

        // The cast matches the map read above; payload is set once here and never changes.
        payload = LabelInfo(e as JsonObjectNode)
    }

    fun getPayload(): LabelInfo {
        return payload
    }
}

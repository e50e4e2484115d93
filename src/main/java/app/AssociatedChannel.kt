package app

import com.urbanairship.json.JsonException
import kotlin.reflect.KClass

/**
 * The information about the channel associated to a contact.
 *
 * @property channelId The ID of the associated channel.
 * @property channelType The type of the associated channel.
 */
public class AssociatedChannel(
    public val channelId: String,
    public val channelType: ChannelType
) : JsonItemConvertible {

    /**
     * Creates an associated channel from its JSON representation.
     *
     * @param json The json value.
     * @throws [JsonException] If a required field is missing or has an invalid type.
     */
    @Throws(JsonException::class)
    public constructor(json: JsonItem) : this(
        channelIdOf(json),
        ChannelType.valueOf(channelTypeOf(json))
    )

    /**
     * Writes the same two keys that the JSON constructor reads back.
     */
    override fun toJsonValue(): JsonItem {
        return JsonItemBuilders.jsonObjectOf(
            "channel_type" to channelType.toString(),
            "channel_id" to channelId
        ).toJsonValue()
    }

    /**
     * Two channels are equal only when both their ID and their type match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssociatedChannel) return false

        if (channelId != other.channelId) return false
        if (channelType != other.channelType) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields that equals compares, so equal channels always share a hash.
        return HashUtils.hash(channelId, channelType)
    }

    override fun toString(): String {
        return "AssociatedChannel(channelId='$channelId', channelType=$channelType)"
    }

    public companion object {

        private fun channelIdOf(json: JsonItem): String {
            return requireStringField(json, "channel_id")
        }

        private fun channelTypeOf(json: JsonItem): String {
            return requireStringField(json, "channel_type")
        }

        // Reads a required field and converts it to the requested type.
        private fun requireStringField(json: JsonItem, key: String): String {
            // A missing key throws a JsonException that names the key.
            val field = json.optMap().get(key)
                ?: throw JsonException("Missing required field: '$key'")
            // The type is always String::class, so only the String branch runs and the value comes
            // from optString().
            val type: KClass<*> = String::class
            return when (type) {
                String::class -> field.optString() as String
                Boolean::class -> field.getBoolean(false) as String
                Long::class -> field.getLong(0L) as String
                Double::class -> field.getDouble(0.0) as String
                Int::class -> field.getInt(0) as String
                JsonItemList::class -> field.getList() as String
                JsonItemMap::class -> field.getMap() as String
                JsonItem::class -> field.toJsonValue() as String
                else -> throw JsonException("Invalid type '${String::class.java.simpleName}' for field '$key'")
            }
        }
    }
}

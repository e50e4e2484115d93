/*
 * Maps the four channel kinds to and from their lowercase JSON strings; fromJson matches
 * case-insensitively, so "EMAIL" and "email" both give EMAIL, and any unmatched string throws
 * JsonException.
 */
package o

import com.urbanairship.json.JsonException

enum class ChannelType(
    private val value: String,
) : JsonConvertible {
    APP("app"),
    WEB("web"),
    EMAIL("email"),
    SMS("sms");

    /**
     * For every entry, the lowercased name equals the JSON value, so toString and toJsonValue give
     * the same text.
     */
    override fun toString(): String = name.lowercase()

    override fun toJsonValue(): JsonData = JsonData.wrap(value)

    companion object {
        @JvmStatic
        @Throws(JsonException::class)
        fun fromJson(value: JsonData): ChannelType {
            val stringValue = value.asString()

            return entries.firstOrNull {
                it.value.equals(
                    stringValue,
                    ignoreCase = true
                )
            }
                ?: throw JsonException("Invalid scope: $value")
        }
    }
}

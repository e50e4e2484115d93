/*
 * Decides whether an event qualifies using optional JSON matchers on its message type and
 * campaigns; parse builds the criteria from a JSON map, and matches tests an event against it.
 */
package o

import com.urbanairship.json.JsonException

data class MessageCriteria(
    val messageType: JsonMatcher?,
    val campaigns: JsonMatcher?,
) {
    fun matches(event: Event): Boolean {
        // If a matcher is null, it's not a match
        // Multiple matchers is treated as OR rather than AND; both matchers are always evaluated.
        val messageTypeMatches = messageType?.matches(JsonValue.wrap(event.messageType())) ?: false
        val campaignsMatch = campaigns?.matches(event.campaigns()) ?: false
        // With both matchers null, as when parse finds neither key, this always returns false.
        return messageTypeMatches || campaignsMatch
    }

    companion object {
        internal fun parse(json: JsonMap): MessageCriteria? {
            return try {
                val messageType = if (json.containsKey("message_type")) {
                    JsonMatcher.parse(json.opt("message_type"))
                } else {
                    null
                }

                val campagins = if (json.containsKey("campaigns")) {
                    JsonMatcher.parse(json.opt("campaigns"))
                } else {
                    null
                }
                MessageCriteria(messageType, campagins)
            } catch (e: JsonException) {
                Logger.error { "failed to parse MessageCriteria from json $json" }
                null
            }
        }
    }
}

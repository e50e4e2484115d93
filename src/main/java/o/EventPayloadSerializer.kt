/*
 * Serializes an event payload to a JSON string after passing its tags and attributes, and those of
 * its user, through the data constraints. serialize first builds a constrained copy of the event,
 * then converts that copy with toJson, so the caller's event is not modified. A JSONException from
 * the conversion propagates to the caller.
 */
package o

import org.json.JSONException

internal class EventPayloadSerializer(
    provider: InternalLogger,
    private val commonConfig: DataConstraints = DefaultDataConstraints(provider),
) : Serializer<EventPayload> {
    @Throws(JSONException::class)
    override fun serialize(event: EventPayload): String {
        return this.buildEvent(event).toJson().toString()
    }

    /**
     * Applies the data constraints to the tags and attributes of the event and of its user,
     * dropping event attributes with blank keys.
     */
    private fun buildEvent(event: EventPayload): EventPayload {
        // Tags are held as one comma-joined string, so they are split for filtering and rejoined
        // with commas below; for example "a,b" is filtered as the list [a, b].
        val internalTags = commonConfig.filterTags(event.tags.split(","))
        val internalAttributes =
            commonConfig.mergeAttributes(
                existingAttributes = event.attributes,
            ).filterKeys {
                it.isNotBlank()
            }
        val existingUser = event.user

        // A null user stays null in the copy; otherwise only the user's attributes are replaced.
        val processorPayload =
            existingUser?.let { user ->
                val userValue =
                    commonConfig.mergeAttributes(
                        existingAttributes = user.attributes,
                        attributeName = "usr",
                        defaultAttributeName = "user extra information",
                    )
                user.copy(
                    attributes = userValue,
                )
            }

        return event.copy(
            user = processorPayload,
            tags = internalTags.joinToString(","),
            attributes = internalAttributes.toMutableMap(),
        )
    }

    companion object
}

/*
 * Holds an optional custom endpoint URL and an EventMapper with value-based equality and hashing,
 * plus a Builder that starts from a null URL and a DefaultEventMapper.
 */
package common

class TraceConfiguration(
    val customEndpointUrl: String?,
    val eventMapper: EventMapper
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraceConfiguration) return false

        if (customEndpointUrl != other.customEndpointUrl) return false
        if (eventMapper != other.eventMapper) return false

        return true
    }

    override fun hashCode(): Int {
        // A null URL hashes as 0, so configurations without a URL and with equal mappers hash
        // alike.
        var result = customEndpointUrl?.hashCode() ?: 0
        result = 31 * result + eventMapper.hashCode()
        return result
    }

    override fun toString(): String {
        return "TraceConfiguration(customEndpointUrl=$customEndpointUrl, " +
            "eventMapper=$eventMapper)"
    }

    class Builder {
        private var customEndpointUrl: String? = null
        private var eventMapper: EventMapper = DefaultEventMapper()

        /**
         * Each call creates a new TraceConfiguration from the builder's current fields.
         */
        fun build(): TraceConfiguration {
            return TraceConfiguration(
                customEndpointUrl,
                eventMapper
            )
        }
    }
}

/*
 * Holds logs settings: an optional custom endpoint URL and an EventMapper for Payload. The Builder
 * starts with no URL and a DefaultEventMapper.
 */
package o

data class LogsConfiguration(
        val customEndpointUrl: String?,
                val eventMapper: EventMapper<Payload>
        ) {
    class Builder {
        private var customEndpointUrl: String? = null
        private var eventMapper: EventMapper<Payload> = DefaultEventMapper()
        fun build(): LogsConfiguration {
            val customEndpointUrl = customEndpointUrl
            return LogsConfiguration(customEndpointUrl, eventMapper)
        }
    }
}

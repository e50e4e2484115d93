package o

import java.io.Serializable
import java.net.URL

/**
 * Request settings, created through [Builder].
 */
class SessionRequest private constructor(

    val baseUrl: URL,
    val requestBody: RequestBody,
    val sessionType: SessionType,
    val discoverLinks: DiscoverLinks
) : Serializable {
    /**
     * Builder for the [SessionRequest] object.
     */
    data class Builder (
        private var baseUrl: URL? = null,
        private var requestBody: RequestBody? = null,
        private var sessionType: SessionType? = null,
        private var discoverLinks: DiscoverLinks? = null,

        ) {

        /**
         * Sets the base URL.
         */
        fun baseUrl(url: URL) = apply { this.baseUrl = url }

        /**
         * Sets the request body.
         */
        fun requestBody(crashed: RequestBody) = apply { this.requestBody = crashed }

        /**
         * Sets the session type.
         */
        fun sessionType(builder: SessionType) = apply { this.sessionType = builder }

        /**
         * Sets the discover links value.
         */
        fun discoverLinks(name: DiscoverLinks) = apply { this.discoverLinks = name }


        /**
         * Builds the [SessionRequest]; every value must have been set.
         */
        fun build() = SessionRequest(baseUrl!!, requestBody!!, sessionType!!, discoverLinks!!)


    }

}

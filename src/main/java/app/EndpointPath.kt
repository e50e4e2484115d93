/*
 * Defines serializable, ordered chains of Endpoint steps and exposes two shared chains as
 * constants; each chain starts from a service entry and ends at a step that carries Accept and
 * Content-Type headers of the same vendor JSON media type.
 */
package app

import java.io.Serializable

class EndpointPath(val endpoints: List<Endpoint>): Serializable {
    companion object {
        @JvmStatic
        val verifiedTokens =  EndpointPath(
            listOf(
                Endpoint("service:verifiedTokens"),
                Endpoint("verifiedTokens:sessions", mapOf(
                    "Accept" to "application/vnd.torbetix.verified-tokens-v1.hal+json",
                    "Content-Type" to "application/vnd.torbetix.verified-tokens-v1.hal+json")
                )
            )
        )

        @JvmStatic
        val sessions =  EndpointPath(
            listOf(
                Endpoint("service:sessions"),
                Endpoint("sessions:paymentsCvc", mapOf(
                    "Accept" to "application/vnd.torbetix.sessions-v1.hal+json",
                    "Content-Type" to "application/vnd.torbetix.sessions-v1.hal+json")
                )
            )
        )
    }
}

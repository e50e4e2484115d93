/*
 * Models each way a request can be authenticated as a closed set of cases, so a `when` over it can
 * cover every case without an `else` branch.
 */
package app

sealed class Authentication {

    object Unauthenticated : app.Authentication()
    object AnonymousAuth : app.Authentication()

    class BearerToken(token: String) : app.Authentication() {
        var token: String? = token
            private set

        /**
         * Two bearer instances are equal when their token strings match, which keeps equality
         * consistent with `hashCode` below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BearerToken) return false
            return token == other.token
        }

        /**
         * The token is given at construction, so it is never null here.
         */
        override fun hashCode(): Int = token!!.hashCode()

        override fun toString(): String = "BearerToken(token=$token)"
    }

    data class ChannelTokenAuth(val channelId: String) : app.Authentication()
    data class ContactTokenAuth(val contactId: String) : app.Authentication()

    data class GeneratedChannelToken(val channelId: String) : app.Authentication()

    data class BasicAuth(val user: String, val password: String) : app.Authentication()
}

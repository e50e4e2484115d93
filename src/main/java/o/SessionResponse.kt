/*
 * Holds a serializable response body and session type, assembled through a mutable Builder whose
 * setters return the builder so calls can be chained before build.
 */
package o

import java.io.Serializable

class SessionResponse private constructor(
    val responseBody: SessionResponseBody,
    val sessionType: SessionType
) : Serializable {
    data class Builder(
        private var responseBody: SessionResponseBody? = null,
        private var sessionType: SessionType? = null
    ) {
        /**
         * Accepts null, which fails only later, at build.
         */
        fun setResponseBody(responseBody: SessionResponseBody?): Builder {
            this.responseBody = responseBody
            return this
        }

        fun setSessionType(sessionType: SessionType): Builder {
            this.sessionType = sessionType
            return this
        }

        /**
         * Both fields must be set first; either one still null makes its !! throw
         * NullPointerException.
         */
        fun build(): SessionResponse {
            return SessionResponse(
                responseBody = responseBody!!,
                sessionType = sessionType!!
            )
        }

        override fun toString(): String {
            return "IPackageStatsObserver(asInterface=$responseBody, IPackageStatsObserver=$sessionType)"
        }
    }
}

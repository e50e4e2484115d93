/*
 * Holds an access token and an application id as a value pair; a token that Utility.isNullOrEmpty
 * flags is stored as null, so equality and hashing treat empty and absent tokens alike. Java
 * serialization writes a SerializationProxy in its place, and reading it back calls the primary
 * constructor again, so the same normalization applies.
 */
package core

import java.io.ObjectStreamException
import java.io.Serializable

class TokenAppIdPair(accessToken: String?, applicationId: String) :
    Serializable {
    val accessTokenString: String?
    val applicationId: String
    constructor(credentialSource: CredentialSource) : this(credentialSource.getToken(), SdkSettings.getApplicationId())

    init {
        this.accessTokenString = if (Utility.isNullOrEmpty(accessToken)) null else accessToken
        this.applicationId = applicationId
    }

    override fun hashCode(): Int {
        // A null token contributes 0, so the hash is then the app id's hash alone; equal pairs
        // hold equal fields and therefore hash the same.
        return (accessTokenString?.hashCode() ?: 0) xor applicationId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is TokenAppIdPair) {
            return false
        }
        val otherToken = other as TokenAppIdPair
        return Utility.areObjectsEqual(
            otherToken.accessTokenString,
            accessTokenString
        ) &&
                Utility.areObjectsEqual(otherToken.applicationId, applicationId)
    }

    // Serialized through a proxy object.
    @Throws(ObjectStreamException::class)
    private fun writeReplace(): Any {
        return SerializationProxy(accessTokenString, applicationId)
    }

    class SerializationProxy(
        private val accessTokenString: String?,
        private val appId: String
    ) :
        Serializable {
        @Throws(ObjectStreamException::class)
        private fun readResolve(): Any {
            return TokenAppIdPair(accessTokenString, appId)
        }

        companion object {
            private const val serialVersionUID = -2488473066578201069L
        }
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}

/*
 * Turns a CVC session request into a JSON string that holds its cvc and identity fields.
 */
package app

import java.io.Serializable
import o.`AutoValue_CrashlyticsReport_FilesPayload$1`
import org.json.JSONObject

class SessionRequestSerializer : `AutoValue_CrashlyticsReport_FilesPayload$1` {
    override fun IPackageStatsObserver(serializable: Serializable): String {
        // The cast throws ClassCastException for any Serializable that is not a SessionRequest.
        return serializeRequest(serializable as SessionRequest)
    }

    fun serializeRequest(request: SessionRequest): String {
        // Only CvcSessionRequest is handled. Any other SessionRequest throws
        // IllegalArgumentException.
        if (request !is CvcSessionRequest) {
            throw IllegalArgumentException("could not serialize session request")
        }
        return JSONObject().run {
            put("cvc", request.apiKey)
            put("identity", request.getIdentity())
            toString()
        }
    }
}

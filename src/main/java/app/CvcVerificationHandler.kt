/*
 * Starts a CVC verification session by sending the entered value and the host's identity to
 * VerificationService in an Intent. The host supplies the context, the identity and the session
 * id. containsCvc only checks whether the CVC key is among the offered methods.
 */
package app

import android.content.Intent
import java.io.Serializable
import o.AutoValue_CrashlyticsReport_FilesPayload_File
import o.AutoValue_CrashlyticsReport_Session_Device

class CvcVerificationHandler(private val host: VerificationHost) : VerificationMethodHandler {
    override fun containsCvc(list: List<AutoValue_CrashlyticsReport_FilesPayload_File.Builder>): Boolean {
        return list.contains(AutoValue_CrashlyticsReport_FilesPayload_File.Builder.CVC)
    }

    override fun startSession(app: VerificationInput) {
        AutoValue_CrashlyticsReport_Session_Device.b006300630063c0063c(app.getValue(), "cvc")
        // The !! throws NullPointerException if getValue() returns null, before any Intent is
        // built or sent.
        val sessionRequest = CvcSessionRequest(app.getValue()!!, host.getIdentity())
        Intent(host.getContext(), VerificationService::class.java).apply {
            // The request is stored under the "request" extra as a Serializable, along with the
            // CVC key, the host's session id and the Kind type.
            putExtra(
                "request",
                ServiceRequest.Builder()
                    .setSessionId(host.getSessionId())
                    .setRequest(sessionRequest)
                    .setKey(AutoValue_CrashlyticsReport_FilesPayload_File.Builder.CVC)
                    .setType(RequestType.Kind.getValue())
                    .build() as Serializable
            )
        }.let { intent -> host.getContext().startService(intent) }
    }
}

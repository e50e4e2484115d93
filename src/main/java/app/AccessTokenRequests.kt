/*
 * Builds an ApiRequest to the oauth/access_token path that carries the authorization code, client
 * id, redirect URI and code verifier as parameters.
 */
package app

import android.os.Bundle
import o.ReportingConsent
import o.ListenerHolders

object AccessTokenRequests {

    @JvmStatic
    fun buildAccessTokenRequest(
        oAuthCode: String,
        redirectUri: String,
        codeVerifier: String
    ): ApiRequest {
        val parameters = Bundle()
        parameters.putString("code", oAuthCode)
        // The client id is not passed in; it is read from ReportingConsent.asInterface() on every
        // call.
        parameters.putString("client_id", ReportingConsent.asInterface())
        parameters.putString("redirect_uri", redirectUri)
        parameters.putString("code_verifier", codeVerifier)
        val request = ApiRequest.newRequest(
            null, "oauth/access_token",
            null
        )
        request.setHttpMethod(ListenerHolders.GET)
        request.setParameters(parameters)
        return request
    }
}

/*
 * Starts a web login and can be passed between Android components as a Parcelable. tryLogin builds
 * the login intent from the request, stores the same e2e identifier as an extra, and then launches
 * the intent. Instances are rebuilt from a Parcel through CREATOR, which calls the Parcel
 * constructor.
 */
package o

import android.os.Parcel
import android.os.Parcelable

class InstagramLoginHandler : LoginHandler {

    override val loginSource = "instagram_login"
    override val authSource: AuthSource = AuthSource.INSTAGRAM_APPLICATION_WEB

    constructor(source: Parcel) : super(source)

    constructor(client: LoginClient) : super(client)

    override fun tryLogin(request: LoginClient.Request): Int {
        // Generated once so the intent and the stored extra carry the same identifier.
        val e2e = LoginClient.Companion.generateE2eId()

        val intent = LoginIntentFactory.buildLoginIntent(
            loginClient().activity() ?: Sdk.defaultContext(),
            request.clientId(),
            request.scopes,
            e2e,
            request.forceRefresh,
            request.useNativeFlow,
            request.requestedScopes ?: RequestedScopes.NONE,
            resolveLoginSource(request.responseType),
            request.redirectUri,
            request.codeVerifier(),
            request.codeChallenge(),
            request.codeChallengeMethod(),
            request.extras,
        )

        addExtra("e2e", e2e)

        // Returns 1 when the intent was launched and 0 otherwise, for example when launchIntent
        // reports it could not start it.
        return if (launchIntent(intent, LoginClient.Companion.loginRequestCode())) {
            1
        } else {
            0
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Android needs a static CREATOR field to rebuild a Parcelable; JvmField exposes it as a
         * plain static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InstagramLoginHandler> =
            object : Parcelable.Creator<InstagramLoginHandler> {
                override fun createFromParcel(parcel: Parcel): InstagramLoginHandler =
                    InstagramLoginHandler(parcel)

                override fun newArray(size: Int): Array<InstagramLoginHandler?> =
                    arrayOfNulls(size)
            }
    }
}

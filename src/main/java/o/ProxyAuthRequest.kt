/*
 * Builds candidate auth intents from a request and reports which one matches. resolve reads the
 * request's fields, decides whether custom-tab handling is allowed, passes everything to
 * ImageManager.buildIntents, then scans the list with matches against Constants.Extras.key(). The
 * result is a 1-based position of the first matching intent, or 0 when none matches. CREATOR lets
 * the class be restored from a Parcel through the Parcel constructor.
 */
package o

import android.os.Parcel
import android.os.Parcelable

class ProxyAuthRequest : ServiceRequest {

    private val authTag = "katana_proxy_auth"

    constructor(client: Constants) : super(client)

    constructor(parcel: Parcel) : super(parcel)

    override fun getTag(): String {
        return authTag
    }

    public override fun resolve(request: Constants.Request): Int {

        // True only when the feature flag is on, AuthConfig's binding delegate is non-null and the
        // client version allows custom-tab auth; otherwise false is passed on.
        var shouldHandleAll = false
        val instagramAppOK = request.clientVersion()
        if (FeatureFlags.enabled) {
            if (AuthConfig.bindingDelegate() != null && instagramAppOK.allowsCustomTabAuth()) {
                shouldHandleAll = true
            }
        }

        val applicationId = Constants.Extras.bindingDelegate()
        val context = client().context()
        val authId = request.authId()
        val permissions = request.permissions()
        val defaultAudience = request.defaultAudience()
        val isRerequest = request.isRerequest()
        // A missing auth type falls back to AuthType.NONE, so buildIntents never receives null
        // here.
        val authType = request.authType() ?: AuthType.NONE
        val authToken = toAuthToken(request.bindingDelegate())
        val isFacebookIntent = request.isFacebookIntent()
        val loginMessage = request.loginMessage()
        val loginResponseCode = request.loginResponseCode()
        val messengerPageId = request.messengerPageId()
        val messengerReturnPageId = request.messengerReturnPageId()
        val isH26xVideoCapEnabled = request.clientSecret()
        val fbStartTime = request.fbStartTime()
        // May be null; its name is then passed as null to buildIntents.
        val e2e = request.settings()

        val intents = ImageManager.buildIntents(
            context,
            authId,
            permissions,
            applicationId,
            defaultAudience,
            isRerequest,
            authType,
            authToken,
            isFacebookIntent,
            shouldHandleAll,
            loginMessage,
            loginResponseCode,
            messengerPageId,
            messengerReturnPageId,
            isH26xVideoCapEnabled,
            fbStartTime,
            e2e?.name)

        log("e2e", applicationId)

        // Positions are offset by one so 0 can mean no match: if the second intent is the first to
        // match, resolve returns 2 and stops scanning.
        intents.forEachIndexed { index, intent ->
            if (matches(intent, Constants.Extras.key())) {
                return index + 1
            }
        }

        return 0
    }

    override fun supportsMultipleIntents(): Boolean {
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProxyAuthRequest> = object : Parcelable.Creator<ProxyAuthRequest> {
            override fun createFromParcel(parcel: Parcel): ProxyAuthRequest {
                return ProxyAuthRequest(parcel)
            }

            override fun newArray(size: Int): Array<ProxyAuthRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}

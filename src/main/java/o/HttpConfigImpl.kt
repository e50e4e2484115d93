package o

import android.content.Context
import android.os.Build
import com.jaldara.uk.R
import common.ApiConfigProvider

/**
 * The base URL is the plain setting api_base_url (res/values/settings.xml); key and secret come from
 * the API config; the User-Agent parts from the app and the device.
 */
class HttpConfigImpl(
    context: Context,
    apiConfig: ApiConfigProvider,
    override val appVersion: String,
) : HttpConfig {
    override val baseUrl: String = context.getString(R.string.api_base_url)
    override val apiKey: String = apiConfig.getKey()
    override val clientId: String = apiConfig.getKey()
    override val clientSecret: String = apiConfig.getSecret()
    override val appName: String = context.applicationInfo.loadLabel(context.packageManager).toString()
    override val deviceModel: String = Build.MODEL
    override val osVersion: String = Build.VERSION.RELEASE
}

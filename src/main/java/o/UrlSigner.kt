/*
 * Signs request URLs with HMAC-SHA1, using a key that is loaded once when the object is first
 * used. The initializer resolves an Android Context, reads the crypto_secret property from an app
 * asset and decodes it. sign then computes a MAC over url?query and appends it as a signature
 * parameter. A missing asset or property makes initialization throw.
 */
package o

import android.content.Context
import android.util.Base64
import java.io.UnsupportedEncodingException
import java.net.URISyntaxException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Properties
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object UrlSigner : DependencyComponent {

    private val secretKey: ByteArray

    init {
        val properties = Properties()
        // Uses the component's own scope when it is a ScopedComponent, and otherwise the root
        // scope of its container's registry.
        val context: Context by lazy(PlatformTools.defaultLazyMode()) {
            val component: DependencyComponent = this
            val scope = if (component is ScopedComponent) {
                component.scope()
            } else {
                component.getContainer().registry().rootScope()
            }
            scope.resolve<Context>(Context::class, null, null)
        }
        context.assets.open("google_maps.properties").use { properties.load(it) }

        // The secret is stored as URL-safe Base64
        val secretPropString = properties.getProperty("crypto_secret")!!.replace('-', '+').replace('_', '/')

        // Flag 0 is Base64.DEFAULT, which expects the standard alphabet restored above.
        secretKey = Base64.decode(secretPropString, 0)
    }

    @Throws(
        NoSuchAlgorithmException::class,
        InvalidKeyException::class,
        UnsupportedEncodingException::class,
        URISyntaxException::class
    )
    fun sign(url: String, query: String): String {
        val urlQuery = "$url?$query"
        val secretKeySpec = SecretKeySpec(secretKey, "HmacSHA1")
        val mac = Mac.getInstance("HmacSHA1");
        mac.init(secretKeySpec)
        // The MAC covers the exact bytes of the joined string, so re-encoding the query afterwards
        // would invalidate the signature.
        val signature = mac.doFinal(urlQuery.toByteArray())

        // Signature is appended as URL-safe Base64
        val encodedSignature = Base64.encodeToString(signature, Base64.NO_WRAP)
            .replace('+', '-')
            .replace('/', '_')

        return "$urlQuery&signature=$encodedSignature"
    }
}

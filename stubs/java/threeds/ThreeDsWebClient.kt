// Stand-in for the 3-D Secure SDK (not served by any registry): only the members this app calls.
// Device data collection posts the Bin and JWT that the collection URL the backend gave carries
// (stubs/server: pay/3ds/ddc?Bin=..&JWT=..) to that URL, and hands back the collection reference
// (SessionId) that the answer page reports; a challenge needs the issuer page's URL.
package threeds

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.concurrent.thread

class ThreeDsWebClient private constructor(private val verbose: Boolean) {
    private var context: Context? = null
    private val main = Handler(Looper.getMainLooper())

    /** Readies the hidden frame the collection runs in. */
    fun loadHiddenFrame(context: Context, config: WebClientConfig) {
        this.context = context.applicationContext
    }

    /**
     * Runs device data collection against [url]: posts its Bin and JWT to it; the SessionId of the
     * answer page comes back through [ProcessorCallback.onResult].
     */
    fun loadUrl(url: String, callback: ProcessorCallback) {
        thread(name = "3ds-ddc", isDaemon = true) {
            val outcome = runCatching {
                val query = URL(url).query.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
                    URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
                }
                val form = "Bin=" + URLEncoder.encode(query["Bin"].orEmpty(), "UTF-8") + "&JWT=" + URLEncoder.encode(query["JWT"].orEmpty(), "UTF-8")
                val connection = URL(url.substringBefore("?")).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(form.toByteArray()) }
                val code = connection.responseCode
                val page = (if (code in 200..299) connection.inputStream else connection.errorStream)?.use { it.readBytes().decodeToString() }.orEmpty()
                connection.disconnect()
                code to page
            }
            main.post {
                val (code, page) = outcome.getOrNull() ?: (null to "")
                val reference = Regex("\"SessionId\"\\s*:\\s*\"([^\"]+)\"").find(page)?.groupValues?.get(1)
                if (code != null && code in 200..299 && reference != null) {
                    callback.onResult(reference)
                } else {
                    callback.onRedirect(ChallengeOutcome(false, ChallengeStatus.ERROR), outcome.exceptionOrNull()?.message ?: "HTTP $code")
                }
            }
        }
    }

    /**
     * A challenge without the issuer page's URL cannot be shown here: it ends with ERROR. (Challenges
     * with a URL are shown by the app's own challenge screen.)
     */
    fun startChallenge(payload: String, url: String, activity: Activity, callback: (String?, ChallengeOutcome, String?) -> Unit) {
        main.post { callback(null, ChallengeOutcome(false, ChallengeStatus.ERROR), if (url.isBlank()) "no challenge URL" else url) }
    }

    companion object {
        fun create(verbose: Boolean): ThreeDsWebClient = ThreeDsWebClient(verbose)
    }
}

/** The SDK's settings as the app hands them over. */
class WebClientConfig

interface ProcessorCallback {
    fun onResult(result: String?)

    fun onRedirect(outcome: ChallengeOutcome?, responseBody: String)
}

class ChallengeOutcome(val isRedirect: Boolean?, val resultType: ChallengeStatus?)

enum class ChallengeStatus { SUCCESS, FAILURE, ERROR, TIMEOUT, CANCEL, NOACTION }

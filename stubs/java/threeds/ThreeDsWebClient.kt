// Stand-in for the 3-D Secure SDK (not served by any registry): only the members this app calls.
// Device data collection posts to the collection URL the backend gave (stubs/server: pay/3ds/ddc) and
// hands back a collection reference; a challenge needs the issuer page's URL.
package threeds

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlin.concurrent.thread

class ThreeDsWebClient private constructor(private val verbose: Boolean) {
    private var context: Context? = null
    private val main = Handler(Looper.getMainLooper())

    /** Readies the hidden frame the collection runs in. */
    fun loadHiddenFrame(context: Context, config: WebClientConfig) {
        this.context = context.applicationContext
    }

    /** Runs device data collection against [url]; the reference comes back through [ProcessorCallback.onResult]. */
    fun loadUrl(url: String, callback: ProcessorCallback) {
        thread(name = "3ds-ddc", isDaemon = true) {
            val outcome = runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write("Bin=&JWT=".toByteArray()) }
                val code = connection.responseCode
                connection.disconnect()
                code
            }
            main.post {
                val code = outcome.getOrNull()
                if (code != null && code in 200..299) {
                    callback.onResult(UUID.randomUUID().toString())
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

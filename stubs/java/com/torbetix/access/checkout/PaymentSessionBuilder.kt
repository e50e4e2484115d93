// Stand-in for the card-tokenising SDK (not served by any registry): only the members this app calls.
// render() posts the card to the tokenizer at the configured base URL (stubs/server: HAL discovery at
// tokenizer, then tokenizer/sessions/card) and hands the session href to the callback.
package com.torbetix.access.checkout

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torbetix.access.checkout.client.api.exception.AccessCheckoutException
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

enum class PaymentField { CARD }

interface SessionCallback {
    fun onSuccess(map: MutableMap<PaymentField, String>)

    fun onError(exception: AccessCheckoutException)
}

/** The card details to tokenise; expiry as MM/YY. */
class CardInfo private constructor(val number: String?, val expiry: String?, val name: String?) {
    class Builder {
        private var number: String? = null
        private var expiry: String? = null
        private var name: String? = null

        fun withNumber(number: String) = apply { this.number = number }

        fun withExpiry(expiry: String) = apply { this.expiry = expiry }

        fun withName(name: String) = apply { this.name = name }

        fun build() = CardInfo(number, expiry, name)
    }
}

class PaymentSessionBuilder {
    private var key: String? = null
    private var environment: String = ""
    private var callback: SessionCallback? = null

    fun withKey(key: String?) = apply { this.key = key }

    fun withEnvironment(environment: String) = apply { this.environment = environment }

    fun withCallback(callback: SessionCallback) = apply { this.callback = callback }

    fun build(context: Context) = Bound(context, environment, key, requireNotNull(callback) { "Expected callback to be provided but was not" })

    class Bound internal constructor(
        private val context: Context,
        private val environment: String,
        private val key: String?,
        private val callback: SessionCallback,
    ) {
        private var owner: LifecycleOwner? = null

        fun withLifecycleOwner(owner: LifecycleOwner) = apply { this.owner = owner }

        fun create() = PaymentView(environment, key, callback, owner)
    }
}

class PaymentView internal constructor(
    private val environment: String,
    private val key: String?,
    private val callback: SessionCallback,
    private val owner: LifecycleOwner?,
) {
    private val main = Handler(Looper.getMainLooper())

    /** Tokenises the card for the requested session kinds; the result reaches the callback on the main thread. */
    fun render(card: CardInfo, fields: MutableList<PaymentField>) {
        thread(name = "card-session", isDaemon = true) {
            val result = runCatching { createSession(card) }
            main.post {
                if (owner != null && !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return@post
                result.fold(
                    { href -> callback.onSuccess(fields.associateWith { href }.toMutableMap()) },
                    { callback.onError(it as? AccessCheckoutException ?: AccessCheckoutException(it.message ?: "session failed", it)) },
                )
            }
        }
    }

    private fun createSession(card: CardInfo): String {
        val number = card.number?.takeIf { it.isNotBlank() } ?: throw AccessCheckoutException("Expected pan to be provided but was not")
        val expiry = card.expiry?.split("/")?.takeIf { it.size == 2 } ?: throw AccessCheckoutException("Expected expiry date to be provided but was not")
        val sessions = link(get(environment), "service:sessions")
        val cardSessions = link(get(sessions), "sessions:card")
        val body = JSONObject()
            .put("cardNumber", number)
            .put("cardExpiryDate", JSONObject().put("month", expiry[0].trim().toIntOrNull() ?: 0).put("year", expiry[1].trim().toIntOrNull() ?: 0))
            .put("identity", key.orEmpty())
        val answer = send(cardSessions, "POST", body.toString())
        return answer.optString("href").ifEmpty { link(answer, "self") }
    }

    private fun link(json: JSONObject, rel: String): String =
        json.optJSONObject("_links")?.optJSONObject(rel)?.optString("href")?.takeIf { it.isNotEmpty() }
            ?: throw AccessCheckoutException("Missing link: '$rel'")

    private fun get(url: String) = send(url, "GET", null)

    private fun send(url: String, method: String, body: String?): JSONObject {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.setRequestProperty("Accept", "application/json")
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            val ok = connection.responseCode in 200..299
            val text = (if (ok) connection.inputStream else connection.errorStream)?.bufferedReader()?.readText().orEmpty()
            if (!ok) {
                val message = runCatching { JSONObject(text).optString("error_description") }.getOrNull()
                throw AccessCheckoutException(message?.ifEmpty { null } ?: "HTTP ${connection.responseCode} from $url")
            }
            return JSONObject(text)
        } finally {
            connection.disconnect()
        }
    }
}

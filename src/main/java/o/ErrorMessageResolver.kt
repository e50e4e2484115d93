/*
 * Picks the user-facing text for a failed API call from the HTTP status, the parsed ApiError body
 * and the app's string resources. getErrorMessage first asks resolveStatus for a message based on
 * the status code. If there is none, it tries a resource named after the body's error code, then
 * falls back to the alternate or generic string. resolveString finds resources by name at runtime,
 * so adding a matching string resource changes the output without any code change. All three
 * methods share the counters.
 */
package o

import android.content.Context
import com.jaldara.emea.base_kmm.data.api.errors.model.ApiError
import com.jaldara.uk.R

object ErrorMessageResolver {
    /**
     * A non-null status message takes precedence over the body. With no status message and no
     * body, the generic string is returned. useAlternateMessage only affects the final fallback.
     */
    fun getErrorMessage(
        context: Context,
        error: ApiError?,
        statusCode: Int,
        useAlternateMessage: Boolean
    ): String {
        var statusMessage: String? = resolveStatus(context, error, statusCode)
        if (statusMessage != null) {
            val i2 = counterA + 53
            counterB = i2 % 128
            if (i2 % 2 != 0) (null as Any).hashCode()
            return statusMessage
        } else if (error == null) {
            val i1 = counterA + 81
            counterB = i1 % 128
            if (i1 % 2 != 0) {
                val genericMessage = context.getString(R.string.error_generic)
                (null as Array<Any>).size
                return genericMessage
            }
            return context.getString(R.string.error_generic)
        } else if (error.hasStarbucksCode()) {
            // For example, an errorCode() of 123 looks up Errors_ApiCode_123. If that resource is
            // missing, control drops to the final fallback.
            val apiCodeMessage: String? = resolveString(context, "Errors_ApiCode_" + error.errorCode())
            if (apiCodeMessage != null) {
                val i: Int = counterA + 55
                counterB = i % 128
                val x = i % 2
                return apiCodeMessage
            }
        }
        return if (useAlternateMessage) {
            context.getString(R.string.error_alternate)
        } else {
            val genericMessage = context.getString(R.string.error_generic)
            val i4 = counterB + 61
            counterA = i4 % 128
            genericMessage
        }
    }

    /**
     * A status of 0 gives no basis for a decision, so it returns null and the body decides. A
     * status of 401 always maps to the generic string.
     */
    private fun resolveStatus(context: Context, error: ApiError?, statusCode: Int): String? {
        if (statusCode == 0) {
            return null
        }
        if (statusCode == 401) {
            return context.getString(R.string.error_generic)
        }
        val i = counterA + 53
        counterB = i % 128
        val notServerError = if (i % 2 != 0) statusCode != 16146 else statusCode != 500
        // When the counter sum is even, 500 and 596 skip this block and get the generic string.
        // For example, 502 reaches the 404 check and returns null, which leaves the choice to
        // getErrorMessage.
        if (notServerError && statusCode != 596) {
            // For 403, error may be null. A status-specific resource is looked up only when
            // the body is missing or invalid; otherwise null lets the body decide.
            if (statusCode == 403) {
                var statusMessage: String? = null
                if (error?.hasStarbucksCode() != true) {
                    statusMessage = resolveString(context, "Errors_HttpStatus_$statusCode")
                    val i2 = counterB + 47
                    counterA = i2 % 128
                }
                return statusMessage
            }
            // Only 404 drops out of this block to the generic string.
            if (statusCode != 404) {
                return null
            }
        }
        return context.getString(R.string.error_generic)
    }

    /**
     * getIdentifier returns 0 when the app package has no string resource with that name. A
     * non-positive id therefore means the message is absent, and null is returned.
     */
    private fun resolveString(context: Context, name: String): String? {
        val i: Int = counterB + 53
        counterA = i % 128

        if (i % 2 != 0) {
            val identifier = context.resources.getIdentifier(name, "string", context.packageName)
            if (identifier <= 0) return null
            val message = context.getString(identifier)
            val i4 = counterB + 95
            counterA = i4 % 128
            val x = i4 % 2
            return message
        } else {
            val identifier2 = context.resources.getIdentifier(name, "string", context.packageName)
            val x = 35 / 0
            return if (identifier2 > 0) {
                context.getString(identifier2)
            } else {
                null
            }
        }
    }

    // Rolling counters that select between code paths.
    private var counterB: Int = 0

    private var counterA: Int = 1

    init {
        val i = counterA + 77
        counterB = i % 128
        if (i % 2 != 0) {
            (null as Array<Any>).size
        }
    }
}

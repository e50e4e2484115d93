/*
 * Turns failures from HTTP calls into app-level exceptions in two stages. First, resolveError
 * reports a message through errorReporter. It wraps a Ktor response error in a RepositoryException
 * built from the parsed response body and returns any other throwable unchanged. Then mapError
 * sorts a throwable into auth, no-network, no-response or unknown-network exceptions, and hands
 * repository errors to toAppError, which decides by error code and then by HTTP status.
 */
package o

import com.jaldara.emea.base_kmm.data.api.errors.mapper.ExtApiErrorMapperKmm
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.NoNetworkException
import com.jaldara.emea.base_kmm.utils.errors.NoServerResponseException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.base_kmm.utils.errors.StarbucksException
import com.jaldara.emea.base_kmm.utils.errors.UnknownNetworkException
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException

class ExceptionMapper(
    val config: HttpConfig,
    val client: HttpClient,
    @JvmField val errorReporter: (String) -> Unit
) {

    suspend fun resolveError(error: Throwable): Throwable {
        when (error) {
            is ResponseException -> {
                val body= with(ExtApiErrorMapperKmm) { error.response.toApiError() }
                val errorDetail = body.starbucksError
                // When the body carries no error detail, an empty string is reported.
                errorReporter(errorDetail?.error ?: "")
                return RepositoryException(body)

            }
            else -> {
                val message= error.message
                // A throwable with a null message is reported as an empty string.
                errorReporter(message?: "")
                return error
            }
        }
    }

    private fun toAppError(showError: Boolean, error: RepositoryException): Throwable {
        val responseError = error.apiError
        // The error code is checked before the status, so an auth code with status 500 still
        // becomes AuthException.
        return if (responseError.isErrorCode(ErrorCode.AUTH_ERROR())) {
            AuthException(error.apiError)
        } else when (responseError.httpStatusCode()) {
            400, 403 -> {
                // With showError false, a 400 or 403 keeps the RepositoryException.
                if (showError) AuthException(error.apiError) else error
            }
            401 -> {
                AuthException(error.apiError)
            }
            304, 500 -> {
                error
            }
            else -> {
                // Any other status, such as 404, drops the API error detail.
                UnknownNetworkException()
            }
        }
    }

    /**
     * This extension is a member, so callers need the mapper in scope, for example through
     * with(mapper).
     */
    fun Throwable.mapError(showError: Boolean ): Throwable {
        return when (this) {
            is RepositoryException ->  {
                toAppError(showError, this)
            }
            is StarbucksException -> {
                this
            }
            // No connection or no answer in time: the app tells these apart from other failures.
            is java.net.ConnectException, is java.net.UnknownHostException -> NoNetworkException(message)
            is java.net.SocketTimeoutException, is io.ktor.client.plugins.HttpRequestTimeoutException -> NoServerResponseException(message)
            else -> {
                // Any other throwable loses its message and cause here.
                UnknownNetworkException()
            }
        }
    }
}

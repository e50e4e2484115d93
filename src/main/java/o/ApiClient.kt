package o

import com.jaldara.emea.base_kmm.data.api.errors.model.ApiError
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import app.AppLogger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.contentType

/**
 * The HTTP core every repository sends its requests through: the runtime config (base URL, key,
 * User-Agent parts), the sign-in state that hands out tokens (looked up when first needed, as the
 * sign-in state itself talks through a client), and one Ktor client.
 */
class ApiClient(
    val config: HttpConfig,
    private val auth: Lazy<ApiAuth>,
    val httpClient: HttpClient = HttpClient(OkHttp) { pluginInstaller(this) },
) {
    val errors = ExceptionMapper(config, httpClient) { AppLogger.debug("HTTP error: $it") }

    fun authService(): ApiAuth = auth.value
}

/** What the core asks of the sign-in state: tokens by scope, and the app token it may drop. */
class ApiAuth(private val tokenProvider: TokenProvider, private val appTokenStore: AppTokenStore) {
    fun tokenProvider(): TokenProvider = tokenProvider

    fun appTokenStore(): AppTokenStore = appTokenStore
}

interface TokenProvider {
    suspend fun getToken(request: Request): String?

    /** A refresh is a token request in the matching REFRESH_ scope. */
    suspend fun refresh(request: RefreshRequest) {
        getToken(Request(TokenScope.valueOf(request.type.name), request.url))
    }

    class Request(val scope: TokenScope, val url: String)

    class RefreshRequest(val type: RefreshType, val url: String)
}

enum class TokenScope { USER, REFRESH_USER, USER_OR_APP, REFRESH_USER_OR_APP }

enum class RefreshType { REFRESH_USER, REFRESH_USER_OR_APP }

interface AppTokenStore {
    suspend fun token(): String?

    suspend fun clear()
}

/** Which token goes in the Authorization header. */
enum class AuthMode { USER_TOKEN, USER_OR_APP_TOKEN, APP_TOKEN, NONE }

/**
 * One request: a path under the base URL (or, with [absoluteUrl], a full URL as the server sent it),
 * extra headers last so they win, a JSON [body] or url-encoded [formParams].
 */
class ApiRequest(
    val url: String,
    val method: HttpMethod = HttpMethod.Get,
    val authMode: AuthMode = AuthMode.NONE,
    val headers: List<Pair<String, Any?>> = emptyList(),
    val queryParams: List<Pair<String, Any?>> = emptyList(),
    val formParams: List<Pair<String, String?>> = emptyList(),
    val body: Any? = null,
    val absoluteUrl: Boolean = false,
    val showErrors: Boolean = false,
)

class ApiResponse<T>(val headers: Headers, private val body: T) {
    fun body(): T = body
}

/** The RepositoryException's parsed error, as the retry rules read it. */
val RepositoryException.error: ApiError get() = apiError

/** True when the error carries this code; FORBIDDEN is also any answer with HTTP status 403. */
fun ApiError.matches(code: String): Boolean =
    isErrorCode(code) || (code == ErrorCode.FORBIDDEN() && hasHttpStatus(403))

typealias ErrorCode = com.jaldara.emea.base_kmm.data.api.errors.model.ErrorCode

suspend inline fun <reified T> ApiClient.execute(request: ApiRequest): ApiResponse<T> {
    val response = runCatching {
        val token = when (request.authMode) {
            AuthMode.USER_TOKEN -> authService().tokenProvider().getToken(TokenProvider.Request(TokenScope.USER, request.url))
            AuthMode.USER_OR_APP_TOKEN -> authService().tokenProvider().getToken(TokenProvider.Request(TokenScope.USER_OR_APP, request.url))
            AuthMode.APP_TOKEN -> authService().appTokenStore().token()
            AuthMode.NONE -> null
        }
        val url = (if (request.absoluteUrl) "" else config.baseUrl) + request.url
        val defaults = listOfNotNull(
            token?.let { HttpHeaders.Authorization to "Bearer $it" },
            HttpHeaders.UserAgent to "${config.appName}/${config.appVersion} (${config.deviceModel}; Android ${config.osVersion})",
            "X-Api-Key" to config.apiKey,
        ).toMap()
        val all = defaults + request.headers.filter { it.second != null }.associate { it.first to it.second.toString() }
        httpClient.request(url) {
            method = request.method
            headers { all.forEach { (k, v) -> append(k, v) } }
            contentType(if (request.formParams.isEmpty()) ContentType.Application.Json else ContentType.Application.FormUrlEncoded)
            request.queryParams.forEach { parameter(it.first, it.second) }
            if (request.body != null) {
                setBody(request.body)
            } else if (request.formParams.isNotEmpty()) {
                setBody(FormDataContent(Parameters.build {
                    request.formParams.forEach { (k, v) -> if (v != null) append(k, v) }
                }))
            }
        }
    }.getOrElse { throw with(errors) { resolveError(it).mapError(request.showErrors) } }
    return ApiResponse(response.headers, response.body<T>())
}

/**
 * The repositories' rule, for new callers: on a 403 or an auth error, refresh the token the request
 * used (or drop the app token) and send it once more; a second failure reaches the caller.
 */
suspend inline fun <reified T> ApiClient.sendWithRetry(request: ApiRequest): T = try {
    execute<T>(request).body()
} catch (e: Throwable) {
    if (!(e is RepositoryException && e.error.matches(ErrorCode.FORBIDDEN())) && e !is AuthException) throw e
    when (request.authMode) {
        AuthMode.USER_TOKEN -> authService().tokenProvider().refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, request.url))
        AuthMode.USER_OR_APP_TOKEN -> authService().tokenProvider().refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, request.url))
        AuthMode.APP_TOKEN -> authService().appTokenStore().clear()
        AuthMode.NONE -> Unit
    }
    execute<T>(request).body()
}

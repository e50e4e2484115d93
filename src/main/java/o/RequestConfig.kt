/*
 * Describes one HTTP request: URL, method and auth mode, plus optional headers, body, form fields
 * and query parameters, which default to empty.
 */
package o

import io.ktor.http.HttpMethod

class RequestConfig(
    val url: String,
    val secure: Boolean = false,
    val method: HttpMethod,
    val authMode: AuthMode,
    val headers: List<Pair<String, String>> = listOf(),
    val body: Any? = null,
    val formFields: List<Pair<String, Any>> = listOf(),
    val queryParams: List<Pair<String, String>> = listOf(),
    val compressed: Boolean = false
)

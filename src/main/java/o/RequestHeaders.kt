package o

import io.ktor.http.HttpHeaders

/** Headers a request may add to the core's defaults. */
object RequestHeaders {
    enum class ContentTypes(val header: Pair<String, String>) {
        JsonContentType(HttpHeaders.ContentType to "application/json"),
    }
}

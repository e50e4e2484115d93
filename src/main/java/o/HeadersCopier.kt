package o

import io.ktor.http.HeadersBuilder

/**
 * Replaces all request headers with the given combined headers.
 */
class HeadersCopier(private val combinedHeaders: Map<String, String>) : (HeadersBuilder) -> Unit {

    override fun invoke(copyTo: HeadersBuilder) {
        // Clearing first means only the combined headers are sent, nothing set earlier.
        copyTo.clear()
        for ((key, value) in combinedHeaders) {
            copyTo.append(key, value)
        }
    }
}

/*
 * Overwrites a Ktor HeadersBuilder with the stored map, and can be called directly as a builder
 * function.
 */
package o

import io.ktor.http.HeadersBuilder

class HeaderCopier(
    private val combinedHeaders: Map<String, String>,
) : (HeadersBuilder) -> Unit {
    override fun invoke(request: HeadersBuilder) {
        copyHeaders(request)
    }

    fun copyHeaders(request: HeadersBuilder) {
        // Clearing first discards any headers already present.
        request.clear()
        for ((key, value) in combinedHeaders) {
            request.append(key, value)
        }
    }
}

/*
 * Replaces all headers already in a builder with exactly the entries of the given map.
 */
package o

import io.ktor.http.HeadersBuilder

class HeadersAppender(private val combinedHeaders: Map<String, String>) : Function1<HeadersBuilder, Unit> {
    override fun invoke(headers: HeadersBuilder) {
        headers.clear()
        combinedHeaders.forEach {
            headers.append(it.key, it.value)
        }
    }
}

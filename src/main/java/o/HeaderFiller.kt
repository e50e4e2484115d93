/*
 * Replaces all headers on the builder with the given map, clearing existing entries first.
 */
package o

import io.ktor.http.HeadersBuilder

class HeaderFiller(private val combinedHeaders: Map<String, String>) :
    (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        fill(headers)
    }

    fun fill(headers: HeadersBuilder) {
        headers.clear()
        combinedHeaders.entries.forEach { (key, value) ->
            headers.append(key, value)
        }
    }
}

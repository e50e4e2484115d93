/*
 * Fills a Ktor HeadersBuilder from a fixed map, usable directly as the block passed to headers(),
 * wiping earlier entries first.
 */
package o

import io.ktor.http.HeadersBuilder

class HeadersFiller(private val combinedHeaders: Map<String, String>) : (HeadersBuilder) -> Unit {

    // Replaces any existing headers with the combined ones
    fun HeadersBuilder.appendHeaders() {
        clear()
        combinedHeaders.entries.forEach {
            append(it.key, it.value)
        }
    }

    override fun invoke(builder: HeadersBuilder) {
        builder.appendHeaders()
    }
}

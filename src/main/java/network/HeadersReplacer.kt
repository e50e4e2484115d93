/*
 * Acts as a Ktor header block: invoking it with a builder wipes that builder and refills it from
 * the given map.
 */
package network

import io.ktor.http.HeadersBuilder

/**
 * Replaces every header of a request with [combinedHeaders].
 */
class HeadersReplacer(private val combinedHeaders: Map<String, String>) :
    (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        fillHeaders(builder)
    }

    fun fillHeaders(builder: HeadersBuilder) {
        // Clearing first drops any headers set on this builder earlier.
        builder.clear()
        for (header in combinedHeaders) {
            builder.append(header.key, header.value)
        }
    }

}

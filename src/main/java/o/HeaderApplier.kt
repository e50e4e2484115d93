/*
 * Replaces every header in a Ktor headers builder with the given map's entries, for use as a
 * configuration lambda.
 */
package o

import io.ktor.http.HeadersBuilder

class HeaderApplier(private val combinedHeaders: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        // Earlier headers are dropped, so only the given map's entries remain after this call.
        builder.clear()
        combinedHeaders.forEach { (key, value) ->
            builder.append(key, value)
        }
    }
}

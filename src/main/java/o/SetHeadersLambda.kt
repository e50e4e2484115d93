/*
 * Replaces all headers in a Ktor HeadersBuilder with the given map's entries, one value each.
 */
package o

import io.ktor.http.HeadersBuilder

internal class SetHeadersLambda(
    private val combinedHeaders: Map<String, String>,
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.clear()
        combinedHeaders.forEach {
            builder.append(it.key, it.value)
        }
    }
}

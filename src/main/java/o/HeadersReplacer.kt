/*
 * Replaces all headers in a Ktor HeadersBuilder with the given map, and can be passed wherever a
 * builder function is expected.
 */
package o

import io.ktor.http.HeadersBuilder

class HeadersReplacer(
    private val combinedHeaders: Map<String, String>
) : (HeadersBuilder) -> Unit {

    override operator fun invoke(headersBuilder: HeadersBuilder) {
        headersBuilder.apply {
            clear()
            combinedHeaders.forEach { (key, value) ->
                append(key, value)
            }
        }
    }
}

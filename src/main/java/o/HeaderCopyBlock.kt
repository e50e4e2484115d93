/*
 * Overwrites a HeadersBuilder's contents with the map's entries.
 */
package o

import io.ktor.http.HeadersBuilder

internal class HeaderCopyBlock(
    private val combinedHeaders: Map<String, String>
) : (HeadersBuilder.() -> Unit) {
    override fun invoke(headers: HeadersBuilder) {
        // Without clearing, existing values would stay beside the appended ones.
        headers.clear()
        combinedHeaders.forEach { (key, value) ->
            headers.append(key, value)
        }
    }
}

/*
 * Acts as a HeadersBuilder lambda that overwrites the builder with a fixed header map.
 */
package o

import io.ktor.http.HeadersBuilder

class HeaderCopyAction(private val combinedHeaders: Map<String, String>) :
    (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        copyHeaders(builder = builder)
    }

    fun copyHeaders(builder: HeadersBuilder) {
        // Clearing first drops any existing headers, so only the map's entries remain.
        builder.clear()
        for (entry in combinedHeaders.entries) {
            builder.append(name = entry.key, value = entry.value)
        }
    }
}

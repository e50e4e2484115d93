package o

import io.ktor.http.HeadersBuilder

/**
 * A builder action that replaces headers with the combined headers.
 */
class HeadersReplaceAction(
    private val combinedHeaders: Map<String, String>,
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        replace(builder)
    }

    fun replace(builder: HeadersBuilder) {
        // Clearing first drops every earlier header, so an empty map leaves the builder empty.
        builder.clear()
        for ((key, value) in combinedHeaders) {
            builder.append(key, value)
        }
    }
}

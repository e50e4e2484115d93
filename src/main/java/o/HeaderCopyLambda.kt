package o

import io.ktor.http.HeadersBuilder

/** Replaces all headers of the request with [combinedHeaders]. */
class HeaderCopyLambda(
    private val combinedHeaders: Map<String, String>,
) : (HeadersBuilder) -> Unit {

    override operator fun invoke(builder: HeadersBuilder) {
        // Clearing first drops any headers set earlier, leaving only combinedHeaders.
        builder.clear()
        combinedHeaders.forEach { (key, value) ->
            builder.append(key, value)
        }
    }
}

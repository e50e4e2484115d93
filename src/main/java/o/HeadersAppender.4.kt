package o

import io.ktor.http.HeadersBuilder

class HeadersAppender(private val combinedHeaders: Map<String, String>) :
    (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        appendHeaders(builder)
    }

    private fun appendHeaders(builder: HeadersBuilder) {
        // Clearing first leaves only the combined headers on the request.
        builder.clear()
        combinedHeaders.forEach {
            builder.append(it.key, it.value)
        }
    }
}

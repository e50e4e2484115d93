package o

import io.ktor.http.HeadersBuilder

class HeadersAppender(private val combinedHeaders: Map<String, String>) : (HeadersBuilder) -> Unit {

    // Replaces all headers of the builder with the combined ones
    override fun invoke(headersBuilder: HeadersBuilder) {
        // Anything already on the builder is dropped, so only the combined map is sent.
        headersBuilder.clear()

        for ((name, value) in combinedHeaders) {
            headersBuilder.append(name, value)
        }
    }

}

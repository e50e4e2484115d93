package o

import io.ktor.http.HeadersBuilder

// Replaces the request's headers with the combined header map
class HeadersFillLambda(private val combinedHeaders: Map<String, String>) : HeadersBuilder.() -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        // Drop headers already on the builder so only the combined map is sent.
        builder.clear()
        combinedHeaders.forEach { (k, v) -> builder.append(k, v) }
    }
}

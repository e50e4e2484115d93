package o

import io.ktor.http.HeadersBuilder

/** [combinedHeaders] includes both pre-defined headers and headers from options */
internal class HeaderAppendLambda(private val combinedHeaders: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) = with(builder) {
        // Earlier headers are cleared, so only the combined map is sent.
        clear()
        combinedHeaders.forEach { append(it.key, it.value) }
    }
}

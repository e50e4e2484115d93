package o

import io.ktor.http.HeadersBuilder

/**
 * Replaces the headers of a [HeadersBuilder] with the combined base and call-specific headers.
 */
internal class HeaderCopier(
    private val combinedHeaders: Map<String, String>
) : Function1<HeadersBuilder, Unit> {
    override fun invoke(builder: HeadersBuilder) = fillHeaders(builder)

    fun fillHeaders(builder: HeadersBuilder) {
        // Existing headers are dropped, so the builder ends up with exactly combinedHeaders.
        builder.clear()
        combinedHeaders.forEach { builder.append(it.key, it.value) }
    }
}

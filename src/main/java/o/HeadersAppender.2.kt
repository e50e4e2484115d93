package o

import io.ktor.http.HeadersBuilder

// Replaces all headers of the builder with the given ones
internal class HeadersAppender(private val headers: Map<String, String>) : Function1<HeadersBuilder, Unit> {
    override fun invoke(builder: HeadersBuilder) {
        appendHeaders(builder)
    }

    fun appendHeaders(builder: HeadersBuilder) {
        // Clearing first drops headers set earlier on this builder, so only the map's entries
        // remain.
        builder.clear()
        headers.forEach {
            builder.append(it.key, it.value)
        }
    }
}

package o

import io.ktor.http.HeadersBuilder

// Replaces everything in the builder with the given headers.
internal class HeaderCopier(private val combinedHeaders: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        copyInto(builder)
    }

    fun copyInto(builder: HeadersBuilder) {
        // Clearing first drops headers set earlier, so only the combined map is sent.
        builder.clear()

        combinedHeaders.forEach { (key, value) ->
            builder.append(key, value)
        }
    }
}

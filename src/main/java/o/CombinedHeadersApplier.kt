package o

import io.ktor.http.HeadersBuilder

// Replaces all request headers with the given combined headers
internal class CombinedHeadersApplier(
    private val combinedHeaders: Map<String, String>
): (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        with(builder) {
            // Clearing first discards any headers already on the builder.
            clear()
            for ((key, value) in combinedHeaders) {
                append(key, value)
            }
        }
    }
}

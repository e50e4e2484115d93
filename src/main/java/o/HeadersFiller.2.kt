package o

import io.ktor.http.HeadersBuilder

class HeadersFiller(private val combinedHeaders: Map<String, String>) : (HeadersBuilder) -> Unit {

    override fun invoke(builder: HeadersBuilder) {
        applyHeaders(builder)
    }

    // Replaces whatever the builder holds with the combined headers.
    fun applyHeaders(builder: HeadersBuilder) {
        // append adds rather than replaces, so existing values are cleared first to avoid
        // duplicate entries.
        builder.clear()
        for ((key, value) in combinedHeaders) {
            builder.append(key, value)
        }
    }
}

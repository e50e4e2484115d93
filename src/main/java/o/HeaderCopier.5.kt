package o

import io.ktor.http.HeadersBuilder

class HeaderCopier(private val combinedHeaders: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        // Clearing first means the builder ends with exactly combinedHeaders.
        builder.clear()
        combinedHeaders.forEach { (key, value) -> builder.append(key, value) }
    }
}

package o

import io.ktor.http.HeadersBuilder

internal class HeaderCopier(private val combinedHeaders: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        // Clearing first means only the combined headers are sent.
        builder.clear()
        combinedHeaders.forEach {
            builder.append(it.key, it.value)
        }
    }
}

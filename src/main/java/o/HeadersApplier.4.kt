package o

import io.ktor.http.HeadersBuilder

class HeadersApplier(private val combinedHeaders: Map<String, String>) : Function1<HeadersBuilder, Unit> {
    override fun invoke(headers: HeadersBuilder) {
        // Clearing first means only the combined headers are sent, nothing preset.
        headers.clear()
        combinedHeaders.forEach { (name, value) ->
            headers.append(name, value)
        }
    }
}

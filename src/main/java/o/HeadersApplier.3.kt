package o

import io.ktor.http.HeadersBuilder

internal class HeadersApplier(private val combinedHeaders: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(headerBuilder: HeadersBuilder) {
        // Clearing first drops any earlier headers, leaving exactly the combined headers in the
        // builder.
        headerBuilder.clear()
        combinedHeaders.forEach { (key, value) ->
            headerBuilder.append(key, value)
        }
    }
}

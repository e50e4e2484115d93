package o

import io.ktor.http.HeadersBuilder

class HeadersFiller(private val combinedHeaders: Map<String, String>) : Function1<HeadersBuilder, Unit> {
    override fun invoke(headersBuilder: HeadersBuilder)
    {
        // Drops whatever the builder already holds, so only combinedHeaders are sent.
        headersBuilder.clear()
        for (entry in combinedHeaders) {
            headersBuilder.append(entry.key, entry.value)
        }
    }
}

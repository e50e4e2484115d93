package o

import io.ktor.http.HeadersBuilder

internal class HeadersCopier(
    private val combinedHeaders: Map<String, String>
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder): Unit = copyHeaders(builder)

    fun copyHeaders(builder: HeadersBuilder) {
        // Clearing first drops existing headers, so only combinedHeaders' entries remain.
        builder.clear()
        for ((key, value) in combinedHeaders) {
            builder.append(key, value)
        }
    }
}

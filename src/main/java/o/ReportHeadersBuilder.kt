/*
 * A function object that clears a Ktor HeadersBuilder and then appends each entry of
 * combinedHeaders, so the map replaces all earlier headers.
 */
package o

import io.ktor.http.HeadersBuilder

class ReportHeadersBuilder(private val combinedHeaders: Map<String, String>) : (HeadersBuilder) -> Unit {
    fun appendHeaders(builder: HeadersBuilder) {
        builder.clear()
        combinedHeaders.forEach {
            builder.append(it.key, it.value)
        }
    }
    override fun invoke(builder: HeadersBuilder) {
        appendHeaders(builder)
    }
}

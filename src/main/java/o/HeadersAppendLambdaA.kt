/*
 * Wipes a Ktor HeadersBuilder, then refills it from one fixed name-to-value map.
 */
package o

import io.ktor.http.HeadersBuilder

class HeadersAppendLambdaA(private val combinedHeaders: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        appendHeaders(builder)
    }

    fun appendHeaders(builder: HeadersBuilder) {
        // Without clearing, earlier values would remain alongside these.
        builder.clear()
        for (header in combinedHeaders) {
            builder.append(header.key, header.value)
        }
    }
}

/*
 * Works as a HeadersBuilder lambda: invoking it wipes the builder, then appends each map entry as
 * a header.
 */
package o

import io.ktor.http.HeadersBuilder

/**
 * Lambda wrapper to replace headers with combined headers.
 */
class HeadersReplaceLambda(
    private val combinedHeaders: Map<String, String>,
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        replace(builder)
    }

    fun replace(builder: HeadersBuilder) {
        // Because clearing comes before appending, an empty map leaves the builder with no
        // headers.
        builder.clear()
        for ((key, value) in combinedHeaders) {
            builder.append(key, value)
        }
    }
}

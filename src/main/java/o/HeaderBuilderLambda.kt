/*
 * Wraps a fixed header map as a Ktor headers block that wipes the builder, then appends each
 * entry.
 */
package o

import io.ktor.http.HeadersBuilder

internal class HeaderBuilderLambda(
    private val combinedHeaders: Map<String, String?>,
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) = appendHeaders(builder)

    // Replaces any existing headers with the combined ones
    fun appendHeaders(builder: HeadersBuilder) {
        builder.clear()
        for ((key, value) in combinedHeaders) {
            // A null value makes the non-null assertion throw here instead of appending.
            builder.append(key, value!!)
        }
    }
}

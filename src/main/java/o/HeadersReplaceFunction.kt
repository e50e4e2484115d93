/*
 * Lets an instance be passed as a headers builder lambda that swaps all existing headers for the
 * stored map's entries.
 */
package o

import io.ktor.http.HeadersBuilder

/**
 * Function to replace headers with combined headers.
 */
class HeadersReplaceFunction(
    private val combinedHeaders: Map<String, String>,
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        replace(builder)
    }

    fun replace(builder: HeadersBuilder) {
        // Without clearing first, old headers would stay beside the newly appended ones.
        builder.clear()
        for ((key, value) in combinedHeaders) {
            builder.append(key, value)
        }
    }
}

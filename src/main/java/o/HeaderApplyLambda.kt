/*
 * Wraps a fixed header map as a Ktor header-builder callback that wipes the builder's existing
 * headers and then appends each map entry.
 */
package o

import io.ktor.http.HeadersBuilder

class HeaderApplyLambda(
    private val combinedHeaders: Map<String, String>
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        apply(builder)
    }

    fun apply(builder: HeadersBuilder) {
        builder.clear()
        combinedHeaders.forEach { (key, value) ->
            builder.append(key, value)
        }
    }
}

/*
 * Supplies a fixed header map as the headers block of a Ktor request. Clearing first leaves only
 * these headers in the builder.
 */
package o

import io.ktor.http.HeadersBuilder

internal class HeaderMapApplier(
    private val combinedHeaders: Map<String, String>
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        appendTo(builder)
    }

    fun appendTo(builder: HeadersBuilder) {
        builder.clear()
        combinedHeaders.forEach { (name, value) ->
            builder.append(name, value)
        }
    }
}

/*
 * Copies a fixed header map into a Ktor HeadersBuilder after clearing it, so any earlier entries
 * in that builder are dropped.
 */
package o

import io.ktor.http.HeadersBuilder

internal class HeadersApplier(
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

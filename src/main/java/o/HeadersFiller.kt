/*
 * Replaces every header in a Ktor HeadersBuilder with the map's entries, and can be passed
 * directly as a header-configuring function.
 */
package o

import io.ktor.http.HeadersBuilder

internal class HeadersFiller(private val combinedHeaders : Map<String, String>) :
    (HeadersBuilder) -> Unit {
    fun fill(builder: HeadersBuilder) {
        builder.clear()
        for ((key, value) in combinedHeaders)
            builder.append(key, value)
    }

    override fun invoke(builder: HeadersBuilder) {
        fill(builder)
    }
}

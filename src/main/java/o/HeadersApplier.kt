/*
 * Replaces all of a Ktor builder's headers with the given name-value map.
 */
package o

import io.ktor.http.HeadersBuilder

class HeadersApplier(
    private val headers: Map<String, String>,
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.clear()
        headers.forEach { builder.append(it.key, it.value) }
    }
}

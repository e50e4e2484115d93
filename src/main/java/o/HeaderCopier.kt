/*
 * Acts as a function that wipes a Ktor HeadersBuilder and refills it from the given map.
 */
package o

import io.ktor.http.HeadersBuilder

class HeaderCopier constructor(
    private val combinedHeaders: Map<String, String>
) : (HeadersBuilder) -> Unit {
    override fun invoke(toHeaders: HeadersBuilder) {
        toHeaders.apply {
            clear()
            combinedHeaders.forEach { (key, value) -> append(key, value) }
        }
    }
}

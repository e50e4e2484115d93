/*
 * Passed as a HeadersBuilder block, invoke delegates to copyHeaders, leaving the builder holding
 * exactly the stored map's entries.
 */
package o

import io.ktor.http.HeadersBuilder

class HeaderMapCopier(private val combinedHeaders: Map<String, String>) :
    (HeadersBuilder) -> Unit {
    /**
     * Copies the [combinedHeaders] to [builder] that is a [HeadersBuilder]
     */
    override fun invoke(builder: HeadersBuilder) {
        copyHeaders(builder = builder)
    }

    fun copyHeaders(builder: HeadersBuilder) {
        builder.clear()
        // Map keys are unique, so each header gets one value.
        for (entry in combinedHeaders.entries) {
            builder.append(name = entry.key, value = entry.value)
        }
    }
}

/*
 * Acts as a function that clears a Ktor HeadersBuilder and refills it from a fixed string map;
 * invoke just delegates to copyTo.
 */
package o

import io.ktor.http.HeadersBuilder
import kotlin.jvm.internal.Lambda

class HeadersBuilderCopier(val combinedHeaders: Map<String, String>) : Lambda<Unit>(1), (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        copyTo(builder)
    }

    // Replaces everything in the builder with the combined headers.
    fun copyTo(builder: HeadersBuilder) {
        builder.clear()
        for (entry in combinedHeaders.iterator()) {
            // Map keys are unique, so each header name gets exactly one value.
            builder.append(entry.key, entry.value)
        }
    }
}

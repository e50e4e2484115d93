package o

import io.ktor.http.HeadersBuilder

import kotlin.collections.Map.Entry

// Replaces every header of a builder with the given header values.
public class HeadersCopier(private val combinedHeaders: Map<String, String>) : (HeadersBuilder) -> Unit {
    public override fun invoke(it: HeadersBuilder) {
        this.copyInto(it)
    }

    public fun copyInto(to: HeadersBuilder) {
        // Clearing first drops earlier headers, so an empty map leaves no headers.
        to.clear()
        for (e: Entry<String, String> in this.combinedHeaders.entries) {
            // Map keys are unique, so each name gets one value.
            to.append(e.key, e.value)
        }
    }
}

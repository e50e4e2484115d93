package o

import io.ktor.http.HeadersBuilder

internal class HeadersCopier(
    private val combinedHeaders: Map<String, String>
) : (HeadersBuilder) -> Unit {

    /**
     * Clearing first leaves exactly the map's entries, one value per name.
     */
    override fun invoke(builder: HeadersBuilder) {
        builder.clear()
        combinedHeaders.forEach { entry ->
            builder.append(entry.key, entry.value)
        }
    }
}

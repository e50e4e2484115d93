package o

import io.ktor.http.HeadersBuilder

// Replaces the request headers with the combined set
class HeaderCopier(
    private val combinedHeaders: Map<String, String>
) : Function1<HeadersBuilder, Unit> {

    /**
     * Clearing drops any header already in the builder, so only the combined set remains.
     */
    override fun invoke(builder: HeadersBuilder) {
        builder.clear()

        combinedHeaders.forEach { (key, value) ->
            builder.append(key, value)
        }
    }
}

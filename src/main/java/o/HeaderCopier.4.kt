package o

import io.ktor.http.HeadersBuilder

internal class HeaderCopier(private val combinedHeaders: Map<String, String>) :
    Function1<HeadersBuilder, Unit> {
    override fun invoke(builder: HeadersBuilder) {
        // Clearing first means only the combined map reaches the request.
        builder.clear()
        combinedHeaders.forEach { (name, value) -> builder.append(name, value) }
    }
}

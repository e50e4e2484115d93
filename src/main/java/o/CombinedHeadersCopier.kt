package o

import io.ktor.http.HeadersBuilder

/** Replaces the contents of a [HeadersBuilder] with the supplied [combinedHeaders]. */
class CombinedHeadersCopier(
  private val combinedHeaders: Map<String, String>,
) : (HeadersBuilder) -> Unit {
  override fun invoke(blankBuilder: HeadersBuilder) {
    copyCombinedHeaders(blankBuilder)
  }

  fun copyCombinedHeaders(blankBuilder: HeadersBuilder) {
    // Clearing first drops existing headers, so the builder ends up holding only combinedHeaders.
    blankBuilder.clear()
    for ((name, value) in combinedHeaders) {
      blankBuilder.append(name, value)
    }
  }
}

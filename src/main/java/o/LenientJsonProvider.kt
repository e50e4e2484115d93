/*
 * Builds a fresh lenient Json instance each time it is invoked.
 */
package o

import kotlinx.serialization.json.Json

internal object LenientJsonProvider : () -> Json {
    override fun invoke(): Json = createJson()
    private fun createJson() = Json(builderAction = LenientJsonConfig)
}

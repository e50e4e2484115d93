/*
 * Configures a Json builder to emit indented, multi-line output.
 */
package o

import kotlinx.serialization.json.JsonBuilder

internal object PrettyJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.prettyPrint = true
    }
}

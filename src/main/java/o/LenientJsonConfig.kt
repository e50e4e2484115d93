/*
 * Configures a Json builder to accept loosely formed or mismatched input.
 */
package o

import kotlinx.serialization.json.JsonBuilder

internal object LenientJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.isLenient = true
        jsonBuilder.ignoreUnknownKeys = true
        jsonBuilder.allowSpecialFloatingPointValues = true
        // Polymorphic values are read as two-element arrays, type first.
        jsonBuilder.useArrayPolymorphism = true
        jsonBuilder.coerceInputValues = true
    }
}

/*
 * Configures a JSON builder to skip unknown keys and coerce invalid input values.
 */
package com.jaldara.emea.settings.emailPreferences

import kotlinx.serialization.json.JsonBuilder

internal object EmailJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(value: JsonBuilder) {
        value.ignoreUnknownKeys = true
        value.coerceInputValues = true
    }
}

/*
 * Makes a JSON builder lenient, so unknown keys are skipped and invalid values fall back to
 * property defaults.
 */
package com.jaldara.emea.account.signup

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurer : (JsonBuilder) -> Unit {

    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.coerceInputValues = true
    }
}

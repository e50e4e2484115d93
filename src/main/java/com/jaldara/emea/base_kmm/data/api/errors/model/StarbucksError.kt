/*
 * Holds decoded error body fields. hasCode rejects null, empty and whitespace-only codes, while
 * isCode needs an exact match.
 */
package com.jaldara.emea.base_kmm.data.api.errors.model

data class StarbucksError(
    val error: String? = null,
    val code: String? = null,
    val links: StarbucksErrorLinks? = null
) {
    fun isCode(value: String) = value == code

    fun hasCode() = !code.isNullOrBlank()

    fun hasLinks() = links != null
}

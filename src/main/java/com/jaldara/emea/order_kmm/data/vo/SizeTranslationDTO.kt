/*
 * Serializable wrapper holding an optional list of MenuTranslationDTO entries.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class SizeTranslationDTO(
    val translations: List<MenuTranslationDTO>? = null,
) {
    override fun toString(): String = "SizeTranslationDTO(asInterface=$translations)"
}

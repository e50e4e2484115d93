/*
 * Serializable onboarding size holding its translations, sort position and whether it is the
 * default.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingSizeDTO(
    val translations: List<ProductTranslationDTO>,
    val sortOrder: Int,
    val default: Boolean,
)

/*
 * Holds one onboarding option decoded by kotlinx.serialization, with translations, sort position,
 * SKU and a default flag.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails when any key, including "default", is
 * missing.
 */
@Serializable
data class OnboardingOptionDTO(
    @SerialName("translations")
    val translations: List<ProductTranslationDTO>,
    @SerialName("sortOrder")
    val sortOrder: Int,
    @SerialName("sku")
    val sku: String,
    @SerialName("default")
    val isDefault : Boolean,
)

/*
 * Carries four optional boolean feature flags.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when a flag's key is missing.
 */
@Serializable
class FeaturesListDTO(
    val partnerDiscount: Boolean? = null,
    val starsInOrderJourney: Boolean? = null,
    val favouriteStores: Boolean? = null,
    val doubleOptIn: Boolean? = null
)

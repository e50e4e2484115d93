package com.jaldara.emea.stores_kmm.data.vo

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so JSON lacking either key still decodes.
 */
@Serializable
data class TravelElement(
    @JvmField val distance: TravelTimeValue? = null,
    val duration: TravelTimeValue? = null
) {
    // Keeps the property labels the shipped build prints, not the Kotlin property names.
    override fun toString(): String =
        "TravelElement(IPackageStatsObserver=" + distance + ", b006300630063c0063c=" + duration + ")"
}

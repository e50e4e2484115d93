/*
 * Carries travel-time results as a serializable, possibly null list of possibly null rows.
 */
package com.jaldara.emea.stores_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class TravelTimeDTO(
    val rows: List<TravelRow?>? = null
) {
    override fun toString(): String = "TravelTimeDTO(IPackageStatsObserver=$rows)"
}

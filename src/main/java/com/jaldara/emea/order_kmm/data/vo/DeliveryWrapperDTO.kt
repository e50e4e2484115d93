/*
 * Serializable value object that carries a single delivery type string.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryWrapperDTO(
    @JvmField
    val deliveryType: String
) {
    /**
     * Prints deliveryType under the label IPackageStatsObserver instead of its own field name.
     */
    override fun toString(): String = "DeliveryWrapperDTO(IPackageStatsObserver=$deliveryType)"
}

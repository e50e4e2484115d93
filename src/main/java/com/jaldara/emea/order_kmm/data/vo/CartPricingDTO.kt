/*
 * Serializable pair of a cart status and a delivery wrapper, printed by toString under fixed
 * labels.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

/**
 * Serialized field names stay cart and delivery; the toString labels don't affect encoding.
 */
@Serializable
data class CartPricingDTO(
    val cart: CartStatusDTO,
    @JvmField val delivery: DeliveryWrapperDTO,
) {
    // Fixed labels, not the property names.
    override fun toString(): String =
        "CartPricingDTO(IPackageStatsObserver=$cart, IPackageStatsObserver\$Stub=$delivery)"
}

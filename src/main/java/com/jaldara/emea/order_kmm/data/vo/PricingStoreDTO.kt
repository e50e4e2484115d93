/*
 * Carries a store's currency code and store number (serialized under the key "storeNumber") via
 * kotlinx serialization, and compares instances by both nullable fields.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PricingStoreDTO(
    @JvmField val localCurrencyCode: String? = null,
    @SerialName("storeNumber") @JvmField val bindingDelegate: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PricingStoreDTO) return false
        return localCurrencyCode == other.localCurrencyCode && bindingDelegate == other.bindingDelegate
    }

    /**
     * A null field counts as 0, and the first field's hash is weighted by 31, so objects that
     * equals matches always hash alike; both fields null gives 0.
     */
    override fun hashCode(): Int =
        (localCurrencyCode?.hashCode() ?: 0) * 31 + (bindingDelegate?.hashCode() ?: 0)

    override fun toString(): String =
        "PricingStoreDTO(IPackageStatsObserver=" + localCurrencyCode +
            ", b006300630063c0063c=" + bindingDelegate + ")"
}

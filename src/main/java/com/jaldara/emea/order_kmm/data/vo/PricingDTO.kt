package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.toRealmList
import kotlinx.serialization.Serializable
import util.bindingDelegate

@Serializable
data class PricingDTO(
    val cart: CartStatusDTO? = null,
    val orderToken: String? = null,
    val signature: String? = null,
    val summary: PricingSummaryDTO? = null,
    val taxes: List<PricingTaxesDTO>? = null,
    val store: PricingStoreDTO? = null,
) {

    fun toEntity(): ReceiptPricingEntity {
        return ReceiptPricingEntity().also {
            it.tax = summary?.tax.bindingDelegate()
            it.subTotalAmount = summary?.subTotal.bindingDelegate()
            it.discount = summary?.discount.bindingDelegate()
            // Null taxes become an empty Realm list, never null.
            it.taxes = taxes.orEmpty().map {
                it.toEntity()
            }.toRealmList()
            // total skips bindingDelegate, so a missing summary leaves it null.
            it.total = summary?.total
        }
    }
}

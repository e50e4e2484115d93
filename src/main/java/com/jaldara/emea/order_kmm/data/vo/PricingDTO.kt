/*
 * Holds a serializable pricing payload and turns it into a Realm receipt pricing entity, copying
 * summary amounts and tax lines; cart, token, signature and store are not carried over.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.toRealmList
import kotlinx.serialization.Serializable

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
            it.subTotalAmount = summary?.subTotalAmount ?: 0.0
            it.discountAmount = summary?.discountAmount ?: 0.0
            // A null tax list becomes an empty Realm list, not null.
            it.taxes = taxes.orEmpty().map { tax ->
                ReceiptTaxesEntity().apply { amount = tax.amount; localTaxRateName = tax.localTaxRateName }
            }.toRealmList()
            it.totalAmount = summary?.totalAmount ?: 0.0
            // Stays null when summary or stars is missing, unlike the amounts above, which fall
            // back to 0.0.
            it.pointsEarned = summary?.stars
        }
    }
}

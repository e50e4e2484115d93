/*
 * Serializable tax line that converts into a receipt tax entity, copying its amount and rate name.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class PricingTaxesDTO(
    val amount: Double? = null,
    val localTaxRateName: String? = null
) {

    /**
     * Null values carry over unchanged.
     */
    fun toReceiptTaxesEntity(): ReceiptTaxesEntity {
        val taxes = ReceiptTaxesEntity()
        taxes.amount = this.amount
        taxes.localTaxRateName = this.localTaxRateName
        return taxes
    }
}

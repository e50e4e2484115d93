package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * Realm model holding the pricing of a receipt.
 */
class ReceiptPricingEntity : RealmObject {
    var discountAmount: Double = 0.0

    var subTotalAmount: Double = 0.0

    var totalAmount: Double = 0.0

    var tendersId: String = ""

    var taxes: RealmList<ReceiptTaxesEntity> = realmListOf()

    // Points earned (if available)
    var pointsEarned: Double? = null

    fun toSnapshot(): ReceiptPricing {
        // One tax line per entity, in stored order; no taxes gives an empty list.
        val taxLines = taxes.map { ReceiptTaxes(it.amount ?: 0.0, it.localTaxRateName.orEmpty()) }
        // The tax amount is the sum of the tax lines; no stored field holds it.
        return ReceiptPricing(discountAmount, subTotalAmount, taxLines.sumOf { it.amount }, totalAmount, taxLines, pointsEarned ?: 0.0)
    }
}

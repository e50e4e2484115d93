package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import o.OrderTotals
import o.TaxLineMapper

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

    fun toSnapshot(): OrderTotals {
        // One tax line per entity, in stored order; no taxes gives an empty list.
        val taxLines = taxes.map { TaxLineMapper.fromEntity(it) }
        // The third OrderTotals argument is always 0.0; no stored field supplies it.
        return OrderTotals(discountAmount, subTotalAmount, 0.0, totalAmount, taxLines, pointsEarned)
    }
}

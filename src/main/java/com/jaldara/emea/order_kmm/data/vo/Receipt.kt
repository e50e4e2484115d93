/*
 * Holds one order's receipt and decides when the order stops counting as active, using createdAt
 * as epoch milliseconds plus a wait window in minutes. calculateExpiryMillis is the single source
 * of that deadline, so isExpired and the expiresAt shown in the notice view always agree.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Fallback window used whenever maximumWait is zero or negative.
 */
private const val activeOrderExpirationTimeMinutes: Int = 10 // 10 minutes

data class Receipt(
    val orderToken: String = "",
    val createdAt: Long = 0,
    val minimumWait: Int = 0,
    val maximumWait: Int = 0,
    val pricing: ReceiptPricing = ReceiptPricing(),
    val store: ReceiptStore = ReceiptStore(),
    val products: List<ReceiptProduct> = emptyList(),
    val receiptLines: List<String> = emptyList(),
    val isLocal: Boolean = false
) {

    private fun calculateExpiryMillis(): Long {
        // Example: createdAt 1_000_000 with maximumWait 0 falls back to 10 minutes, giving
        // 1_000_000 + 600_000 = 1_600_000.
        val waitMinutes = maximumWait.takeIf { it > 0 } ?: activeOrderExpirationTimeMinutes
        // minutes to milliseconds
        return createdAt + waitMinutes * 60000
    }

    /**
     * The comparison is strict, so at exactly the expiry instant the receipt still counts as not
     * expired.
     */
    fun isExpired(): Boolean {
        return Clock.System.now() > Instant.fromEpochMilliseconds(calculateExpiryMillis())
    }

    /**
     * customerRating is passed through unchanged as pointsNeeded.
     */
    fun toReceiptNoticeViewData(
        userName: String,
        store: PreviousOrderViewData.ReceiptStoreViewData,
        customerRating: Float
    ): PreviousOrderViewData.ReceiptNoticeViewData {
        return PreviousOrderViewData.ReceiptNoticeViewData(
            orderToken = this.orderToken,
            userName = userName,
            store = store,
            minimumWait = this.minimumWait,
            maximumWait = this.maximumWait,
            createdAt = this.createdAt,
            pointsEarned = this.pricing.pointsEarned.toFloat(),
            pointsNeeded = customerRating,
            isLocal = this.isLocal,
            expiresAt = Instant.fromEpochMilliseconds(this.calculateExpiryMillis()),
        )
    }
}

package com.jaldara.emea.domain.models.consts

/**
 * String names of history entry types; POINT and POINTS are distinct values.
 */
object HistoryType {
    const val PAYMENT = "Payment"
    const val TRANSACTION = "SvcTransaction"
    const val POINT = "Point"
    const val POINTS = "Points"
    const val COUPON = "Coupon"
    const val TRANSACTION_WITH_POINTS = "SvcTransactionWithPoints"
}

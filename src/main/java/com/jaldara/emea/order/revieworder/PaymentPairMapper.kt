package com.jaldara.emea.order.revieworder

import kotlin.Pair
import kotlin.jvm.functions.Function1
import common.PaymentMethodType
import common.PaymentSubCategory

/** Maps a payment subcategory to a pair of its code and type, or to null when there is none. */
object PaymentPairMapper : Function1<PaymentSubCategory?, Pair<String, PaymentMethodType>?> {

    fun toPair(
        paymentSubCategoryDTO: PaymentSubCategory?
    ): Pair<String, PaymentMethodType>? {
        // Null gives null; otherwise the pair holds code() first and type() second.
        return paymentSubCategoryDTO?.let { Pair(it.code(), it.type()) }
    }

    override fun invoke(
        paymentSubCategoryDTO: PaymentSubCategory?
    ): Pair<String, PaymentMethodType>? {
        return toPair(paymentSubCategoryDTO)
    }
}

/*
 * Forwards each non-null pair of tenders and a go-to-checkout flag to the fragment's order model.
 * A null value returns early, so the order model is not called.
 */
package com.jaldara.emea.order.revieworder

import com.jaldara.emea.order_kmm.data.vo.TendersDTO
import kotlin.Pair
import common.ChangeObserver

class TendersObserver<T>(
    private val fragment: PaymentOptionsBottomSheetFragment
) : ChangeObserver<T> {
    override fun onChanged(value: T) {
        val pair = value as Pair<TendersDTO, Boolean>? ?: return
        val tendersDTO = pair.first
        val goToCheckout = pair.second
        fragment.orderModel.selectTenders(
            tendersDTO = tendersDTO,
            goToCheckout = goToCheckout
        )
    }
}

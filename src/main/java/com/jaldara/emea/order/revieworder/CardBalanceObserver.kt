/*
 * Relays each card balance change to onCardBalanceChanged for the held fragment, without passing
 * the new value on.
 */
package com.jaldara.emea.order.revieworder

import com.jaldara.emea.base_kmm.data.vo.CardBalanceDTO
import common.ValueObserver

class CardBalanceObserver<T>(fragment: PaymentOptionsBottomSheetFragment): ValueObserver{

    val fragment = fragment
    override fun onChanged(o: Any?) {

        // A non-null value of another type makes this cast throw, while null passes.
        o as CardBalanceDTO?


            PaymentOptionsBottomSheetFragment.onCardBalanceChanged(fragment)
    }
}

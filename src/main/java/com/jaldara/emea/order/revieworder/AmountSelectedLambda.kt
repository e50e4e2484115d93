/*
 * Maps a picked list position to the amount at that index and passes it to the fragment's
 * presenter. A position outside the list throws.
 */
package com.jaldara.emea.order.revieworder

import kotlin.jvm.functions.Function1

class AmountSelectedLambda(
    private val amounts: List<Double>,
    private val fragment: PaymentOptionsBottomSheetFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        applyAmount(position)
    }

    fun applyAmount(i: Int) {
        fragment.presenter.selectAmount(amounts[i])
    }
}

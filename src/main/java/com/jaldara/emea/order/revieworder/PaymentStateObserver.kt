/*
 * Maps each PaymentSheetState update onto the matching show method of
 * PaymentOptionsBottomSheetFragment for the held fragment.
 */
package com.jaldara.emea.order.revieworder

import common.PaymentSheetState
import common.ValueObserver

class PaymentStateObserver<T>(fragment: PaymentOptionsBottomSheetFragment): ValueObserver{
    val fragment = fragment

    override fun onChanged(o: Any?) {

        // A non-null value of another type makes this cast throw.
        o as PaymentSheetState?

        if(o == PaymentSheetState.Default )
            PaymentOptionsBottomSheetFragment.showDefaultState(fragment)
        else if(o == PaymentSheetState.Processing )
            PaymentOptionsBottomSheetFragment.showProcessingState(fragment)
        else if(o == PaymentSheetState.Completed){

            PaymentOptionsBottomSheetFragment.showCompletedState(fragment)
        }
    }
}

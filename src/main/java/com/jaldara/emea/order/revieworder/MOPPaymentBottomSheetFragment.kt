package com.jaldara.emea.order.revieworder

import android.os.Bundle
import android.view.View
import com.jaldara.emea.order_kmm.data.vo.PricingDTO
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import shared.AppLogger
import shared.DataObserver
import shared.OrderViewModel
import shared.PaymentOptionsContract
import shared.PaymentOptionsType
import shared.PaymentViewModel
import shared.R
import shared.orZero

class MOPPaymentBottomSheetFragment : PaymentOptionsBottomSheetFragment() {

    companion object {
        private val TAG = "MOPPaymentBottomSheetFragment"
        fun getTag() = TAG
        fun newInstance() = MOPPaymentBottomSheetFragment().apply { arguments = Bundle() }
    }

    // Latest pricing received from the order view model; null until the first response
    private var pricing: PricingDTO? = null

    /**
     * Scoped to the hosting activity, so this sheet shares pricing state with the activity's other
     * screens.
     */
    override val orderModel: OrderViewModel by activityViewModel()

    override val paymentViewModel: PaymentViewModel by activityViewModel()

    /**
     * The cast throws if the payment view model does not implement PaymentOptionsContract.
     */
    override fun getLayoutRoot(): PaymentOptionsContract = paymentViewModel as PaymentOptionsContract

    override val guard: PaymentOptionsType = PaymentOptionsType.Mop

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
        // view subscribes again.
        orderModel.pricingResponse().observe(viewLifecycleOwner,
            object : DataObserver<PricingDTO> {
                override fun onChanged(pricingDTO: PricingDTO?) {
                    // A null response is only logged; the previously stored pricing and the
                    // amounts already shown stay unchanged.
                    pricingDTO?.let {
                        pricing = it
                        refreshAmounts()
                    } ?: AppLogger.logError("Pricing response is null")
                }
            })
    }

    override val title: String
        get() = getString(R.string.mop_payment_title)

    override val subtitle: String
        get() = getString(R.string.mop_payment_subtitle)

    override val deliveryFee: Double
        get() = pricing?.pricingSummary?.deliveryFee.orZero()

    override val tax: Double
        get() = pricing?.pricingSummary?.taxes.orZero()

    override val serviceFee: Double
        get() = pricing?.pricingSummary?.serviceFee.orZero()

    override val grandTotal: Double
        get() = pricing?.pricingSummary?.grandTotal.orZero()

    /**
     * Unlike the amounts above, this one is not passed through orZero, so a missing tip stays
     * null.
     */
    override val tipAmount: Double?
        get() = pricing?.pricingSummary?.tipAmount
}

package com.jaldara.emea.order.revieworder

import android.os.Bundle
import android.view.View
import com.jaldara.emea.order_kmm.data.vo.PricingDTO
import com.jaldara.emea.order_kmm.data.vo.SubmitOrderDTO
import com.jaldara.uk.R
import common.OrderPaymentViewModel
import common.PaymentOptionsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import shared.OrderViewModel

/**
 * Paying for the order (mobile order and pay): the amounts are the server's pricing of the basket
 * (its summary: subtotal, discount, total); this market has no delivery fee or tip.
 */
class MOPPaymentBottomSheetFragment : PaymentOptionsBottomSheetFragment() {

    companion object {
        const val TAG = "MOPPaymentBottomSheetFragment"
        fun newInstance() = MOPPaymentBottomSheetFragment().apply { arguments = Bundle() }
    }

    // Latest pricing received from the order view model; null until the first response
    private var pricing: PricingDTO? = null

    /**
     * Scoped to the hosting activity, so this sheet shares the priced order with the activity's
     * other screens.
     */
    private val orderModel: OrderViewModel by activityViewModel()

    private val paymentViewModel: PaymentOptionsViewModel by viewModel()

    override fun getOrderViewModel(): OrderPaymentViewModel = orderModel

    override fun getPaymentOptionsViewModel(): PaymentOptionsViewModel = paymentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before the views are made, so the first summary already shows the amounts.
        pricing = orderModel.pricingResponse().value
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
        // view subscribes again. A null pricing (the basket changed) leaves the amounts shown.
        orderModel.pricingResponse().observe(viewLifecycleOwner) { pricingDTO ->
            pricingDTO?.let {
                pricing = it
                refreshAmounts()
            }
        }
    }

    /** Placed: the basket screen closes with the order's confirmation. */
    override fun onOrderPlaced(order: SubmitOrderDTO) {
        super.onOrderPlaced(order)
        (parentFragment as? ReviewOrderFragment)?.onOrderPlaced(order)
    }

    override fun getTitle(): String = getString(R.string.mop_payment_title)

    override fun getSubtitle(): String = getString(R.string.mop_payment_subtitle)

    override fun getCtaLabel(): String = getString(R.string.mop_payment_cta)

    override fun getSubtotal(): Double = pricing?.summary?.subTotalAmount ?: 0.0

    override fun getDiscount(): Double = pricing?.summary?.discountAmount ?: 0.0

    override fun getTotal(): Double = pricing?.summary?.totalAmount ?: 0.0

    override fun getDeliveryFee(): Double = 0.0

    override fun getTip(): Double? = null
}

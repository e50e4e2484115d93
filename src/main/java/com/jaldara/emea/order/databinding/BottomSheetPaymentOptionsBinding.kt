/*
 * Binds bottom_sheet_payment_options. bind finds these views in the inflated view and keeps that
 * view as the root: the description, the order summary, the amount, option and payment-method
 * selectors, the add-payment-method button, the note and the two action buttons. Lookups follow
 * the constructor's parameter order, so adding a view means adding it in both places.
 */
package com.jaldara.emea.order.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R
import common.OrderSummaryView
import shared.SelectorView

/** Views of bottom_sheet_payment_options. */
class BottomSheetPaymentOptionsBinding private constructor(
    private val rootView: View,
    val txtDescription: TextView,
    val orderSummary: OrderSummaryView,
    val amountSpinner: SelectorView,
    val optionSpinner: SelectorView,
    val paymentMethodSpinner: SelectorView,
    val btnAddPaymentMethod: Button,
    val txtNote: TextView,
    val btnSecondaryAction: Button,
    val btnCta: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = BottomSheetPaymentOptionsBinding(
            view,
            view.findViewById(R.id.txtDescription),
            view.findViewById(R.id.orderSummary),
            view.findViewById(R.id.amountSpinner),
            view.findViewById(R.id.optionSpinner),
            view.findViewById(R.id.paymentMethodSpinner),
            view.findViewById(R.id.btnAddPaymentMethod),
            view.findViewById(R.id.txtNote),
            view.findViewById(R.id.btnSecondaryAction),
            view.findViewById(R.id.btnCta),
        )
    }
}

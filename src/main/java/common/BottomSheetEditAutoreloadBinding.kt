/*
 * Holds the views of the auto-reload bottom sheet, each found by id once when bind wraps the
 * sheet's root view: an on/off switch, selectors for the trigger amount, reload amount and payment
 * method, the payment method's icon, and the add-payment and confirm buttons.
 */
package common

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R
import shared.SelectorView

/** Views of layout/bottom_sheet_edit_autoreload. */
class BottomSheetEditAutoreloadBinding private constructor(private val view: View) : ViewBinding {
    @JvmField val autoReloadSwitch: Switch = view.findViewById(R.id.autoReloadSwitch)
    @JvmField val triggerAmountSpinner: SelectorView = view.findViewById(R.id.triggerAmountSpinner)
    @JvmField val reloadAmountSpinner: SelectorView = view.findViewById(R.id.reloadAmountSpinner)
    @JvmField val paymentMethodIcon: ImageView = view.findViewById(R.id.paymentMethodIcon)
    @JvmField val paymentMethodSpinner: SelectorView = view.findViewById(R.id.paymentMethodSpinner)
    /**
     * The field names here and on the next line differ from their layout ids
     * (autoReloadAddPaymentMethod, autoReloadConfirm).
     */
    @JvmField val addPaymentMethodButton: Button = view.findViewById(R.id.autoReloadAddPaymentMethod)
    @JvmField val confirmButton: Button = view.findViewById(R.id.autoReloadConfirm)

    override fun getRoot(): View = view

    companion object {
        @JvmStatic
        fun bind(view: View) = BottomSheetEditAutoreloadBinding(view)
    }
}

/*
 * Wraps the billing address form's existing root view. The nested address body is bound from that
 * same root view, not from a child view.
 */
package o

import android.view.View
import androidx.viewbinding.ViewBinding
import com.jaldara.emea.databinding.AddressDialogBodyBinding

/** Views of the billing address form (layout/address_dialog_body inside fragment_billing_address). */
class BillingAddressBinding private constructor(private val view: View) : ViewBinding {
    /**
     * Built once in the constructor, so bind resolves the address body straight away.
     */
    @JvmField val address: AddressDialogBodyBinding = AddressDialogBodyBinding.bind(view)

    override fun getRoot(): View = view

    companion object {
        @JvmStatic
        fun bind(view: View) = BillingAddressBinding(view)
    }
}

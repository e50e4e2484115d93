/*
 * Reuses the add-card form to edit a saved card. newInstance stores a PaymentMethodModel in the
 * arguments, onViewCreated hands it to the view model, and each loaded payment method is written
 * into the form and kept in editing. Card number, expiry, security code and name are shown but
 * disabled, so the billing address is all that stays editable and all that is validated. Saving
 * sends the built form with card data nulled and identity fields taken from editing, then returns
 * to the previous screen.
 */
package com.jaldara.emea.payments.addcard

import android.os.Bundle
import android.view.View
import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import androidx.core.os.bundleOf
import com.jaldara.uk.R
import kotlin.jvm.JvmStatic

class EditCreditCardFragment : AddCreditCardFragment() {

    override fun observeLiveData() {
        super.observeLiveData()

        // Each emission replaces editing and rewrites every field, so a later save uses the most
        // recently loaded card.
        viewModel.paymentMethods.observe(viewLifecycleOwner) { paymentMethod ->
            editing = paymentMethod
            val cardForm = cardForm
            // The number field shows only the last four digits through a formatted string
            // resource, not the full number.
            cardForm.numberField.editText?.setText(context?.getString(R.string.card_name_format, paymentMethod.accountNumberLastFour))
            cardForm.numberField.setEnabled(false)
            // card name
            cardForm.cardholderName = paymentMethod.nickname
            // The month is zero-padded to two digits and the year to four, so month 3 shows as
            // "03/" followed by the four-digit year.
            cardForm.expiryPicker.setText(String.format("%02d/%04d", paymentMethod.expirationMonth, paymentMethod.expirationYear))
            cardForm.expiryField.setEnabled(false)
            // The security code is not loaded, so a fixed mask fills the disabled field.
            cardForm.cvvField.editText?.setText("***")
            cardForm.cvvField.setEnabled(false)
            // Dimmed where the market's setting says so.
            if (context?.resources?.getBoolean(R.bool.dim_name_field) == true) cardForm.nameField.alpha = 0.5f
            cardForm.nameField.editText?.setText(paymentMethod.fullName)
            cardForm.nameField.setEnabled(false)
            addressLine1Input.setValue(paymentMethod.addressLine1)
            addressLine2Input.setValue(paymentMethod.addressLine2)
            cityInput.setValue(paymentMethod.city)
            // postalCodeInput is nullable, so the postal code is set only where that input exists.
            postalCodeInput?.setValue(paymentMethod.postalCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restorePaymentMethod()
    }

    private fun restorePaymentMethod() {
        // Missing arguments, a missing key or a value of another type all end in popping the back
        // stack.
        arguments?.let {
            val data = it["payment_method_model"]
            if (data != null && data is PaymentMethodModel) {
                viewModel.loadPaymentMethod(data)
                return
            }
        }
        parentFragmentManager.popBackStack()
    }

    /**
     * Saves the form with card number, security code and expiry cleared to null, so only the
     * remaining fields are sent, for the payment method being edited.
     */
    override fun addPaymentMethod() {
        viewModel.savePaymentDetails(
            buildPaymentMethod().copy(
                accountNumber = null,
                cvn = null,
                paymentMethodId = editing?.paymentMethodId,
                nickname = editing?.nickname,
                paymentType = editing?.paymentType,
                expirationMonth = null,
                expirationYear = null
            )
        )
    }

    /**
     * Set only by the observer, so it stays null until the first payment method arrives.
     */
    private var editing: com.jaldara.emea.base_kmm.data.vo.PaymentMethod? = null

    /** Only the billing address can change here. */
    override fun isFormValid() = isAddressValid()

    /** Back to the list once the edit is saved. */
    override fun onPaymentMethodAdded() {
        parentFragmentManager.popBackStack()
    }

    override fun getTagName(): String = getString(R.string.edit_card_tag)

    companion object {
        @JvmStatic
        fun newInstance(paymentMethod: PaymentMethodModel): EditCreditCardFragment {
            return EditCreditCardFragment().apply {
                // This key must match the one read in restorePaymentMethod.
                arguments = bundleOf("payment_method_model" to paymentMethod)

            }
        }
    }
}

package com.jaldara.emea.payments.addcard

import android.os.Bundle
import android.view.View
import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import common.BooleanUtils
import common.BundleUtils
import common.R
import common.ViewUtils
import kotlin.jvm.JvmStatic

class EditCreditCardFragment : AddCreditCardFragment() {

    override fun observeLiveData() {
        super.observeLiveData()

        viewModel().paymentMethodData().observe(viewLifecycleOwner) { paymentMethod ->
            val cardForm = cardView
            cardForm.formFields.editText?.setText(context?.getString(R.StringIds.card_name_format, paymentMethod.fullNameValue))
            cardForm.formFields.setEnabled(false)
            // card name
            cardForm.cardholderName = paymentMethod.nickname
            cardForm.expiryDateInput.setExpirationDate(paymentMethod.expiryMonth, paymentMethod.expiryYear)
            cardForm.expiryField.setEnabled(false)
            // A fixed mask is shown, and the field is disabled so it cannot be edited.
            cardForm.securityCodeField.editText?.setText("***")
            cardForm.securityCodeField.setEnabled(false)
            ViewUtils.setDimmedIf(cardForm.nameField) {
                BooleanUtils.orDefault(context?.resources?.getBoolean(R.BoolIds.dim_name_field))
            }
            cardForm.nameField.editText?.setText(paymentMethod.paymentMethodId)
            cardForm.nameField.setEnabled(false)
            addressView.setValue(paymentMethod.addressLine2)
            cityView.setValue(paymentMethod.city)
            postcodeView.setValue(paymentMethod.postcode)
            countryView?.setValue(paymentMethod.country)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restorePaymentMethod()
    }

    /**
     * Without a PaymentMethodModel under "payment_method_model" there is nothing to edit, so the
     * screen navigates back.
     */
    private fun restorePaymentMethod() {
        arguments?.let {
            val data = it["payment_method_model"]
            if (data != null && data is PaymentMethodModel) {
                viewModel().submitPaymentModel(data)
                return
            }
        }
        navigator()?.navigateBack()
    }

    /**
     * Saves the form with card number, security code and expiry cleared to null, so only the
     * remaining fields are sent. Risk comes from the original model in the arguments, or "" if
     * absent.
     */
    override fun childHandlesBack() {
        viewModel().savePaymentMethod(
            paymentMethodBuilder().buildPaymentMethod().copy(
                cardNumber = null,
                securityCode = null,
                risk = (arguments?.get("payment_method_model") as PaymentMethodModel?)?.risk ?: "",
                expiryMonth = null,
                expiryYear = null
            )
        )
    }

    /**
     * Always reports empty, whatever the fields hold.
     */
    override fun isFormEmpty() = true


    override val tagName: String
        get() = getString(R.StringIds.edit_card_tag)

    companion object {
        @JvmStatic
        fun newInstance(paymentMethod: PaymentMethodModel): EditCreditCardFragment {
            return EditCreditCardFragment().apply {
                // This key must match the one read in restorePaymentMethod and childHandlesBack.
                arguments = BundleUtils.bundleOf("payment_method_model" to paymentMethod)

            }
        }
    }
}

/*
 * Billing address form backed by the payment flow view model: the stored address fills the fields,
 * and save checks three required fields before sending. The mode argument decides where the
 * address goes: Edit saves it alone, while AddPaymentMethod submits it together with the required
 * action kept in the arguments. Results come back as live data. A finished save closes the screen,
 * and a finished submit dismisses the footer host. View model errors go to the host BaseActivity.
 */
package com.jaldara.emea.payments.billingaddress

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.jaldara.emea.base_kmm.data.vo.BillingAddressDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.payments.AbstractPaymentMethodsGuest
import com.jaldara.emea.ui.activities.BaseActivity
import com.jaldara.uk.R
import o.FieldController
import o.FieldRegistry
import o.PaymentFlowViewModel
import o.RequiredRule

/**
 * The billing address: edited on its own (kept for the next card), or sent with the payment method
 * a required action is waiting for.
 */
class BillingAddressFragment : AbstractPaymentMethodsGuest() {

    enum class Mode { Edit, AddPaymentMethod }

    override val layoutId: Int = R.layout.fragment_billing_address

    /**
     * Unsynchronised lazy, read only from fragment callbacks on the main thread; the cast throws
     * ClassCastException if the provider returns another type.
     */
    private val viewModel: PaymentFlowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        BillingAddressViewModelProvider(this, null, BillingAddressOwnerProvider(this), null, null)() as PaymentFlowViewModel
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { BillingAddressBindingProvider()(this) }

    /**
     * Required-field rules, registered in onViewCreated and checked by save before anything is
     * sent.
     */
    private val rules = FieldRegistry()

    override fun getTagName(): String = getString(R.string.billing_address_title)

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.billingAddress().observe(viewLifecycleOwner) { show(it) }
        // Only true closes the screen; false or null leaves the form open.
        viewModel.saveState().observe(viewLifecycleOwner) { if (it == true) close() }
        viewModel.submitState().observe(viewLifecycleOwner) { if (it == true) footerHost()?.dismiss() }
        // Null errors are skipped, and a host that is not a BaseActivity drops the error.
        viewModel.errors.observe(viewLifecycleOwner) { error -> error?.let { (activity as? BaseActivity)?.handleError(it) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val address = binding.address
        // save never reads phone or email, so these fields of the shared address layout are
        // hidden.
        address.phoneNumber.visibility = View.GONE
        address.email.visibility = View.GONE
        rules.addRule(RequiredRule(FieldController(address.addressLine1, requireContext())), R.string.address_line_1_required)
        rules.addRule(RequiredRule(FieldController(address.city, requireContext())), R.string.city_required)
        rules.addRule(RequiredRule(FieldController(address.postalCode, requireContext())), R.string.postal_code_required)
        view.findViewById<View>(R.id.saveBillingAddressButton).setOnClickListener { save() }
    }

    /** Back to the screen before, or, opened on its own, closed with RESULT_OK. */
    private fun close() {
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            // Opened with nothing on the back stack, the caller gets RESULT_OK and then the footer
            // host is dismissed.
            activity?.setResult(android.app.Activity.RESULT_OK)
            footerHost()?.dismiss()
        }
    }

    fun show(billingAddress: BillingAddressDTO) {
        val address = binding.address
        address.firstName.editText?.setText(billingAddress.firstName)
        address.lastName.editText?.setText(billingAddress.lastName)
        address.addressLine1.editText?.setText(billingAddress.address1)
        address.city.editText?.setText(billingAddress.city)
        address.postalCode.editText?.setText(billingAddress.postalCode)
    }

    fun save() {
        // Any failed rule stops the save, and nothing is sent.
        if (rules.validate().isNotEmpty()) return
        val address = binding.address
        val billingAddress = BillingAddressDTO(
            firstName = address.firstName.editText?.text?.toString(),
            lastName = address.lastName.editText?.text?.toString(),
            address1 = address.addressLine1.editText?.text?.toString(),
            postalCode = address.postalCode.editText?.text?.toString(),
            city = address.city.editText?.text?.toString(),
        )
        // Without arguments or a mode key, the form saves in Edit mode.
        @Suppress("DEPRECATION")
        when (arguments?.getSerializable("mode") as Mode? ?: Mode.Edit) {
            Mode.Edit -> viewModel.saveBillingAddress(billingAddress)
            // requiredAction is null when newInstance was called without one, and it is passed on
            // as such.
            Mode.AddPaymentMethod -> viewModel.submitPayment(arguments?.getParcelable("requiredAction"), billingAddress)
        }
    }

    companion object {
        fun newInstance(mode: Mode = Mode.Edit, requiredAction: RequiredActionDTO? = null) = BillingAddressFragment().apply {
            // save reads these same keys back, so they must stay in step.
            arguments = bundleOf("mode" to mode, "requiredAction" to requiredAction)
        }
    }
}

package com.jaldara.emea.order.revieworder

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import app.AccountActivityContract
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeResult
import com.jaldara.emea.databinding.BottomSheetHeaderBinding
import com.jaldara.emea.order.databinding.BottomSheetPaymentOptionsBinding
import com.jaldara.emea.order_kmm.data.vo.SubmitOrderDTO
import com.jaldara.emea.ui.fragments.BaseDialogFragment
import com.jaldara.uk.R
import common.AccountScreen
import common.GooglePayViewModel
import common.OrderPaymentViewModel
import common.OrderSummaryView
import common.PaymentOptionsUiConfig
import common.PaymentOptionsViewModel
import common.ViewVisibility
import o.ChallengeResultContract
import o.CurrencyFormat
import o.PaymentMethodsContract
import o.PaymentScreen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import shared.ReloadAmounts
import shared.ReloadConfig
import shared.SelectorItem
import shared.SelectorItemContent

/**
 * The payment sheet: the price summary, the saved payment method to pay with (the last entry adds
 * one), and the pay button. The pay button is enabled once the tender arrives, then as the UI
 * config says. A 3-D Secure challenge the submission asks for opens the challenge screen; results
 * other than OK are ignored. A submission that asks for the password opens the confirm-password
 * screen and, once confirmed, goes on; one that asks for a billing address opens that screen and,
 * once saved, is sent again with it. Google Pay is offered only when its wallet answers ready.
 */
abstract class PaymentOptionsBottomSheetFragment : BaseDialogFragment() {

    private val googlePayViewModel: GooglePayViewModel by viewModel()
    private val paymentConfig: ReloadConfig by inject()
    private val binding by viewBinding(BottomSheetPaymentOptionsBinding::bind)
    private val headerBinding by viewBinding(BottomSheetHeaderBinding::bind)
    private var addPaymentLauncher: ActivityResultLauncher<PaymentScreen>? = null
    private var billingAddressLauncher: ActivityResultLauncher<PaymentScreen>? = null
    private var walletLauncher: ActivityResultLauncher<Bundle>? = null
    private var confirmPasswordLauncher: ActivityResultLauncher<AccountScreen>? = null
    private lateinit var paymentModel: ReloadAmounts

    override val layoutId: Int = R.layout.bottom_sheet_payment_options

    override val style: DialogStyle = DialogStyle.DIALOG

    override val titleView: TextView get() = headerBinding.title

    override fun baseViewModel() = getPaymentOptionsViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // paymentModel must exist before setupAmountSpinner runs from onViewCreated, which reads
        // its amounts.
        paymentModel = ReloadAmounts(paymentConfig)
        // Registered before the fragment is started, as registerForActivityResult requires.
        addPaymentLauncher = registerForActivityResult(PaymentMethodsContract()) { added ->
            if (added) getPaymentOptionsViewModel().load(getOrderViewModel().getAmount())
        }
        walletLauncher = registerForActivityResult(ChallengeResultContract()) { result ->
            onChallengeResult(result)
        }
        confirmPasswordLauncher = registerForActivityResult(AccountActivityContract()) { confirmed ->
            if (confirmed!!) startGooglePay()
        }
        billingAddressLauncher =
            registerForActivityResult(PaymentMethodsContract()) { added ->
                if (added!!) getPaymentOptionsViewModel().startPayment(getOrderViewModel().getAmount())
            }
    }

    override fun setupObservers() {
        super.setupObservers()
        val viewModel = getPaymentOptionsViewModel()
        viewModel.getTenders().observe(viewLifecycleOwner) { tenders ->
            // A tender enables the pay button; a later UI config can disable it again (the last
            // call wins).
            if (tenders != null) binding.btnCta.isEnabled = true
        }
        viewModel.getUiConfig().observe(viewLifecycleOwner) { applyUiConfig(it) }
        viewModel.getPaymentMethods().observe(viewLifecycleOwner) { showPaymentMethods(it) }
        viewModel.getSelectedPaymentMethodPosition().observe(viewLifecycleOwner) { position ->
            if (position != binding.paymentMethodSpinner.selectedItemPosition && position < binding.paymentMethodSpinner.count - 1) {
                binding.paymentMethodSpinner.setSelection(position, false)
            }
        }
        viewModel.getOptions().observe(viewLifecycleOwner) { options ->
            binding.optionSpinner.setItems(
                options,
                binding.optionSpinner.selectedItemPosition.takeIf { options.isNotEmpty() }
            )
        }
        viewModel.getSelectedOptionPosition().observe(viewLifecycleOwner) {
            binding.optionSpinner.setSelection(it.toInt())
        }
        viewModel.getSelectedAmount().observe(viewLifecycleOwner) { amount ->
            binding.amountSpinner.setSelection(paymentModel.amounts().indexOf(amount.toDouble()))
        }
        viewModel.getTendersEvent().observeEvent(viewLifecycleOwner) { (_, requiresPassword) ->
            if (requiresPassword) requestConfirmPassword()
        }
        viewModel.getBillingAddressRequired().observe(viewLifecycleOwner) {
            requestBillingAddress()
        }
        viewModel.getChallenge().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { action ->
                walletLauncher?.launch(ChallengeResultContract.toBundle(action, getString(R.string.payment_options_title)))
            }
        }
        viewModel.getOrderPlaced().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { onOrderPlaced(it) }
        }
        viewModel.progressState().observe(viewLifecycleOwner) { busy ->
            binding.btnCta.isEnabled = !busy && viewModel.getTenders().value != null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerBinding.closeButton.setOnClickListener { onCloseClicked() }
        setupViews()
        setupListeners()
        if (savedInstanceState == null) getPaymentOptionsViewModel().load(getOrderViewModel().getAmount())
    }

    /** An unsuccessful challenge, or one without its action, ends here: nothing is confirmed. */
    fun onChallengeResult(result: ChallengeResult) {
        if (!result.success) return
        val requiredAction = result.requiredAction ?: return
        getPaymentOptionsViewModel().confirmChallenge(
            ChallengeConfirmationDTO(
                challenge = requiredAction.challenge,
                currency = getPaymentOptionsViewModel().currencyCode(),
                intent = requiredAction.intent,
                paymentMethodId = requiredAction.paymentMethodId,
                amount = requiredAction.amount,
            )
        )
    }

    protected fun setupViews() {
        titleView.text = getTitle()
        binding.txtDescription.text = getSubtitle()
        binding.btnCta.text = getCtaLabel()
        refreshAmounts()
        binding.btnAddPaymentMethod.setOnClickListener { requestAddPaymentMethod() }
        setupAmountSpinner()
    }

    /** Shows the amounts again (after the order was priced again); a missing tip shows as zero. */
    protected fun refreshAmounts() {
        if (view == null) return
        binding.orderSummary.setSummary(
            OrderSummaryView.SummaryData.create(
                getSubtotal(),
                getDeliveryFee(),
                discount = getDiscount(),
                tip = getTip() ?: 0.0,
                total = getTotal(),
                totalLabel = getString(R.string.total),
                context = requireContext(),
            )
        )
        getPaymentOptionsViewModel().onAmountChanged(getOrderViewModel().getAmount())
    }

    private fun setupListeners() {
        binding.btnCta.setOnClickListener {
            binding.btnCta.isEnabled = false
            getPaymentOptionsViewModel().onCtaClicked()
        }
        binding.optionSpinner.setOnItemSelectedListener { position ->
            getPaymentOptionsViewModel().onOptionSelected(position)
        }
        binding.paymentMethodSpinner.setOnItemSelectedListener { position ->
            // The last entry of the picker is the "add payment method" item.
            if (position == binding.paymentMethodSpinner.count - 1) {
                requestAddPaymentMethod()
            } else {
                getPaymentOptionsViewModel().onPaymentMethodSelected(position, getOrderViewModel().getAmount())
            }
        }
    }

    protected open fun applyUiConfig(config: PaymentOptionsUiConfig) {
        binding.apply {
            ViewVisibility.visibleIf(txtDescription) { config.isDescriptionVisible }
            ViewVisibility.visibleIf(amountSpinner) { config.isAmountSelectionVisible }
            ViewVisibility.visibleIf(paymentMethodSpinner) { config.isPaymentMethodSelectionVisible }
            ViewVisibility.visibleIf(txtNote) { config.isNoteVisible }
            ViewVisibility.visibleIf(btnAddPaymentMethod) { config.isAddPaymentMethodVisible }
            ViewVisibility.visibleIf(optionSpinner) { config.isOptionSelectionVisible }
            ViewVisibility.visibleIf(btnSecondaryAction) { config.isSecondaryActionVisible }
            btnCta.isEnabled = config.isCtaEnabled
        }
    }

    private fun setupAmountSpinner() {
        // When detached there is no context to format amounts with, so the spinner stays unset.
        if (context == null) return
        val amounts = paymentModel.amounts()
        val amountSpinner = binding.amountSpinner
        val items = amounts.map { CurrencyFormat.format(context!!, it) }
        val prompt = getString(R.string.select_amount)
        amountSpinner.setItems(
            items,
            prompt,
            binding.amountSpinner.selectedItemPosition.takeIf { amounts.isNotEmpty() } ?: 0
        )
        // Positions index straight into amounts, so the formatted items must keep the same order
        // and count as amounts.
        binding.amountSpinner.setOnItemSelectedListener { position ->
            getPaymentOptionsViewModel().onAmountSelected(amounts[position])
        }
    }

    /**
     * A method with a display name and a type becomes an entry; one lacking either is kept only as
     * the Google Pay entry (when its wallet is ready). The "add payment method" entry comes last.
     */
    private fun showPaymentMethods(paymentMethods: List<PaymentMethodModel>) {
        val googlePayReady = googlePayViewModel.isReadyToPay().value == true
        val items = paymentMethods.mapNotNull { model ->
            val name = model.displayName
            when {
                name != null && model.type != null -> SelectorItem().apply { setContent(SelectorItemContent(name, null, 0)) }
                model.type == "google_pay" && googlePayReady -> SelectorItem().apply {
                    setContent(SelectorItemContent(getString(R.string.google_pay), null, 0))
                }
                else -> null
            }
        }
        val all = items + SelectorItem().apply {
            setContent(SelectorItemContent(getString(R.string.add_payment_method), null, 0))
            setSelectable(false)
        }
        binding.paymentMethodSpinner.setItems(all, getPaymentOptionsViewModel().getSelectedPaymentMethodPosition().value ?: 0)
    }

    private fun requestConfirmPassword() {
        confirmPasswordLauncher?.launch(AccountScreen.CONFIRM_PASSWORD)
    }

    private fun requestBillingAddress() {
        billingAddressLauncher?.launch(PaymentScreen.BILLING_ADDRESS)
    }

    private fun requestAddPaymentMethod() {
        addPaymentLauncher?.launch(PaymentScreen.ADD_PAYMENT_METHOD)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK is ignored, including cancellation, so loading state is
        // left as it was.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 1) {
            startGooglePay()
        } else if (requestCode == 2 || requestCode == 4) {
            getPaymentOptionsViewModel().setLoading(false)
        }
    }

    protected open fun startGooglePay() {
        getPaymentOptionsViewModel().prepareGooglePay(
            getPaymentOptionsViewModel().currencyCode(),
            getOrderViewModel().getAmount()
        ) { request ->
            getPaymentOptionsViewModel().createPaymentDataTask(
                request,
                getPaymentOptionsViewModel().currencyCode(),
                getPaymentOptionsViewModel().countryCode()
            )?.let { task ->
                // The Google Pay sheet result is delivered to the host activity
                AutoResolveHelper.resolveTask(task, requireActivity(), 0)
            }
        }
    }

    /** The order was placed: the sheet closes and the screen under it is told. */
    protected open fun onOrderPlaced(order: SubmitOrderDTO) {
        dismissAllowingStateLoss()
    }

    protected open fun onCloseClicked() {
        // The close is tracked before the sheet goes.
        getPaymentOptionsViewModel().trackClosed()
        getOrderViewModel().onPaymentCancelled()
        dismiss()
    }

    protected abstract fun getTitle(): String
    protected abstract fun getSubtitle(): String
    protected abstract fun getCtaLabel(): String
    protected abstract fun getSubtotal(): Double
    protected abstract fun getTotal(): Double
    protected abstract fun getDeliveryFee(): Double
    protected abstract fun getDiscount(): Double
    protected abstract fun getTip(): Double?
    abstract fun getOrderViewModel(): OrderPaymentViewModel
    protected abstract fun getPaymentOptionsViewModel(): PaymentOptionsViewModel

    companion object {
        /** For app.PaymentOptionsResultCallback: the add-payment result, as the launcher's lambda takes it. */
        @JvmStatic
        fun setOptionEnabled(fragment: PaymentOptionsBottomSheetFragment, added: Boolean?) {
            if (added == true) fragment.getPaymentOptionsViewModel().load(fragment.getOrderViewModel().getAmount())
        }
    }
}

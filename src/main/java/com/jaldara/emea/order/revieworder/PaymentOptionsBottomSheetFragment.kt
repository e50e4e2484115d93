package com.jaldara.emea.order.revieworder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeResult
import com.jaldara.emea.databinding.BottomSheetHeaderBinding
import com.jaldara.emea.order.R
import com.jaldara.emea.order.databinding.BottomSheetPaymentOptionsBinding
import com.jaldara.emea.ui.fragments.BaseDialogFragment
import common.AmountFormatter
import common.GooglePayHelper
import common.GooglePayViewModel
import common.InjectionQualifiers
import common.OrderPaymentViewModel
import common.OrderSummaryView
import common.PaymentActivityContracts
import common.PaymentConfig
import common.PaymentHelper
import common.PaymentOptionsUiConfig
import common.PaymentOptionsViewModel
import common.PaymentScreen
import common.PaymentState
import common.PaymentUiEvent
import common.PaymentsClientProvider
import common.SafeClickListener
import common.SecurityCheck
import common.SpinnerItem
import common.SpinnerItemContent
import common.TopUpAmountProvider
import common.WalletHelper
import common.createPaymentRequest
import common.enabledIf
import common.gone
import common.orZero
import common.safeLet
import common.viewBinding
import common.visible
import common.visibleIf
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class PaymentOptionsBottomSheetFragment : BaseDialogFragment() {

    private val googlePayViewModel: GooglePayViewModel by viewModel()
    private val paymentHelper: PaymentHelper by inject()
    private val walletHelper: WalletHelper by inject()
    private val googlePayHelper: GooglePayHelper by inject()
    private val paymentConfig: PaymentConfig by inject()
    private val paymentsClientProvider: PaymentsClientProvider by inject(InjectionQualifiers.paymentsClient())
    private val binding by viewBinding(BottomSheetPaymentOptionsBinding::bind)
    private val headerBinding by viewBinding(BottomSheetHeaderBinding::bind)
    private var paymentMethodLauncher: ActivityResultLauncher<Bundle>? = null
    private var addPaymentLauncher: ActivityResultLauncher<PaymentScreen>? = null
    private var billingAddressLauncher: ActivityResultLauncher<PaymentScreen>? = null
    private var googlePayLauncher: ActivityResultLauncher<Bundle>? = null
    private var walletLauncher: ActivityResultLauncher<Bundle>? = null
    private var confirmPasswordLauncher: ActivityResultLauncher<SecurityCheck>? = null
    private lateinit var paymentModel: TopUpAmountProvider

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_payment_options

    override fun getTitleView(): TextView = headerBinding.txtPageTitle

    override fun getCloseView(): View = headerBinding.btnClose

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // paymentModel must exist before setupAmountSpinner runs from onViewCreated, which reads
        // its amounts.
        paymentModel = TopUpAmountProvider(paymentConfig, lifecycleScope)
    }

    override fun setupObservers() {
        super.setupObservers()
        val viewModel = getPaymentOptionsViewModel()

        googlePayViewModel.getPaymentDataResult().observe(viewLifecycleOwner) { intent ->
            if (context != null) {
                // LiveData replays its last value to new observers. Clearing it before handling
                // keeps a recreated view from sending the same Google Pay result twice.
                googlePayViewModel.clearPaymentDataResult()
                if (intent != null) {
                    val paymentData = PaymentData.getFromIntent(intent)
                    if (paymentData != null) {
                        getPaymentOptionsViewModel().onGooglePayResult(
                            paymentData,
                            getOrderViewModel().getAmount()
                        )
                    }
                }
            }
        }

        viewModel.getTenders().observe(viewLifecycleOwner) {
            // Any tenders emission enables the CTA whatever it holds. A later applyUiConfig can
            // disable it again; the last call wins.
            binding.btnCta.isEnabled = true
        }
        viewModel.getUiConfig { getOrderViewModel().getAmount() }.observe(viewLifecycleOwner) {
            applyUiConfig(it)
        }
        viewModel.getPaymentMethods().observe(viewLifecycleOwner) {
            showPaymentMethods(it)
        }
        viewModel.getOptions().observe(viewLifecycleOwner) { options ->
            binding.optionSpinner.setItems(
                options,
                binding.optionSpinner.selectedIndex().orZero().takeIf { options.isNotEmpty() }
            )
        }
        viewModel.getPaymentRequested().observe(viewLifecycleOwner) {
            submitPayment()
        }
        viewModel.getSelectedOptionPosition().observe(viewLifecycleOwner) {
            binding.optionSpinner.setSelectedPosition(it.toInt())
        }
        viewModel.getSelectedPaymentMethodPosition().observe(viewLifecycleOwner) {
            binding.paymentMethodSpinner.setSelectedPosition(it.toInt())
        }
        viewModel.getSelectedAmount().observe(viewLifecycleOwner) { amount ->
            binding.amountSpinner.setSelectedItemPosition(paymentModel.getAmounts().indexOf(amount.toDouble()))
        }
        viewModel.getTendersEvent().observeEvent(viewLifecycleOwner) { (_, requiresPassword) ->
            if (requiresPassword) requestConfirmPassword()
        }
        viewModel.getBillingAddressRequired().observe(viewLifecycleOwner) {
            requestBillingAddress()
        }

        observePaymentSelection()
    }

    private fun observePaymentSelection() {
        // distinctUntilChanged lets an equal selection through only once, so re-emitting the same
        // selection adds no further state observer.
        getPaymentOptionsViewModel().getPaymentSelection()
            .map { it }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { selection ->
                if (selection != null) {
                    // The selection captured here is passed with every later payment state, not
                    // whichever selection is current at that time.
                    getOrderViewModel().getPaymentState().observeForever { state ->
                        getPaymentOptionsViewModel().onPaymentStateChanged(state, selection)
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a Success state leads to processing. Every other state is ignored here.
        getOrderViewModel().getPaymentState().observeForever { state ->
            (state as? PaymentState.Success)?.let { onPaymentReady(it) }
        }
        // All launchers are registered here, before the fragment is started, as
        // registerForActivityResult requires. The helpers below receive them afterwards.
        paymentMethodLauncher =
            registerForActivityResult(paymentHelper.createContract()) { result ->
                safeLet(result.first, result.second) { _, _ -> submitPayment() }
                    ?: getOrderViewModel().onPaymentCancelled()
            }
        // When the helper offers no contract, googlePayLauncher stays null and is passed to
        // register as null.
        googlePayHelper.createContract()?.let { contract ->
            googlePayLauncher = registerForActivityResult(contract) { result ->
                safeLet(result.first, result.second) { _, _ -> submitPayment() }
                    ?: getOrderViewModel().onPaymentCancelled()
            }
        }
        walletLauncher = registerForActivityResult(walletHelper.createContract()) { result ->
            onChallengeResult(result)
        }
        // The result of the add payment screen is ignored.
        addPaymentLauncher = registerForActivityResult(PaymentActivityContracts.paymentScreen()) { }
        confirmPasswordLauncher = registerForActivityResult(PaymentActivityContracts.securityCheck()) { confirmed ->
            if (confirmed!!) startGooglePay()
        }
        billingAddressLauncher =
            registerForActivityResult(PaymentActivityContracts.paymentScreen()) { added ->
                if (added!!) getPaymentOptionsViewModel().startPayment(getOrderViewModel().getAmount())
            }

        paymentHelper.register(
            getOrderViewModel(),
            this,
            paymentMethodLauncher,
            getString(R.string.payment_options_title)
        )
        walletHelper.register(
            getPaymentOptionsViewModel(),
            this,
            walletLauncher,
            getString(R.string.payment_options_title),
            paymentsClientProvider
        )
        googlePayHelper.register(
            getOrderViewModel(),
            this,
            googlePayLauncher,
            getString(R.string.payment_options_title)
        )
        setupViews()
        setupListeners()
    }

    private fun onChallengeResult(result: ChallengeResult) {
        // An unsuccessful challenge, or one without a required action, ends here without
        // confirming anything.
        if (!result.isSuccessful) return
        val requiredAction = result.requiredAction ?: return
        getPaymentOptionsViewModel().confirmChallenge(
            ChallengeConfirmationDTO(
                requiredAction.challengeDetails,
                paymentConfig.currencyCode(),
                requiredAction.session,
                null,
                requiredAction.reference,
                requiredAction.amount,
                requiredAction.autoReloadProfile?.reloadAmount?.toInt(),
                requiredAction.autoReloadProfile?.enabled,
                requiredAction.autoReloadProfile,
                requiredAction.card
            )
        )
    }

    private fun onPaymentReady(state: PaymentState.Success) {
        // The request uses the configured currency code, not one carried by the state.
        val request = createPaymentRequest(state, paymentConfig.currencyCode())
        getPaymentOptionsViewModel().dispatch(PaymentUiEvent.Action.ProcessPayment(request))
    }

    protected fun setupViews() {
        setTitle(getString(R.string.payment_options_title))
        binding.apply {
            // getTip may be null; a missing tip is shown as zero.
            orderSummary.setSummary(
                OrderSummaryView.SummaryData.create(
                    getSubtotal(),
                    getDeliveryFee(),
                    discount = getDiscount(),
                    tip = getTip().orZero(),
                    total = getTotal(),
                    totalLabel = getString(R.string.total),
                    context = requireContext()
                )
            )
            btnAddPaymentMethod.setOnClickListener {
                requestAddPaymentMethod()
            }

            btnSecondaryAction.setOnClickListener {
                getPaymentOptionsViewModel().onSecondaryActionClicked()
            }
        }
        setupAmountSpinner()
    }

    private fun setupListeners() {
        SafeClickListener.setOnSafeClickListener(binding.btnCta) {
            getPaymentOptionsViewModel().onCtaClicked(getOrderViewModel().getAmount())
        }
        binding.optionSpinner.setOnItemSelectedListener { position ->
            getPaymentOptionsViewModel().onOptionSelected(position)
        }
        val paymentMethodSpinner = binding.paymentMethodSpinner
        paymentMethodSpinner.setOnItemSelectedListener { position ->
            // The last entry of the spinner is the "add payment method" item
            if (position == binding.paymentMethodSpinner.itemCount() - 1) {
                requestAddPaymentMethod()
            } else {
                getPaymentOptionsViewModel().onPaymentMethodSelected(position)
            }
        }
        paymentMethodSpinner.setOnItemClickedListener {
            getPaymentOptionsViewModel().trackEvent(PaymentUiEvent.Analytics.PaymentOptions.ItemClicked(null))
        }
        paymentMethodSpinner.setOnSpinnerClickedListener {
            getPaymentOptionsViewModel().trackEvent(PaymentUiEvent.Analytics.PaymentOptions.SpinnerOpened)
        }
    }

    protected open fun applyUiConfig(config: PaymentOptionsUiConfig) {
        binding.apply {
            txtDescription.visibleIf { config.isDescriptionVisible }
            amountSpinner.visibleIf { config.isAmountSelectionVisible }
            paymentMethodSpinner.visibleIf { config.isPaymentMethodSelectionVisible }
            txtNote.visibleIf { config.isNoteVisible }
            btnAddPaymentMethod.visibleIf { config.isAddPaymentMethodVisible }
            optionSpinner.visibleIf { config.isOptionSelectionVisible }
            btnSecondaryAction.visibleIf { config.isSecondaryActionVisible }
            btnCta.enabledIf { config.isCtaEnabled }
            btnCta.text = if (config.useSecondaryCtaLabel())
                getSecondaryCtaLabel() else getCtaLabel()
        }
    }

    private fun setupAmountSpinner() {
        // When detached there is no context to format amounts with, so the spinner stays unset.
        if (context == null) return
        val amounts = paymentModel.getAmounts()
        val amountSpinner = binding.amountSpinner
        val items = AmountFormatter.formatAmounts(context!!, amounts)
        val prompt = getString(R.string.select_amount)
        amountSpinner.setItems(
            items,
            prompt,
            binding.amountSpinner.selectedIndex().orZero().takeIf { amounts.isNotEmpty() }
        )
        // Positions index straight into amounts, so the formatted items must keep the same order
        // and count as amounts.
        binding.amountSpinner.setOnItemSelectedListener { position ->
            getPaymentOptionsViewModel().onAmountSelected(amounts[position])
        }
    }

    private fun showPaymentMethods(paymentMethods: List<PaymentMethodModel>?) {
        // With methods, the spinner is filled and the add button hidden. With none and a payment
        // required, the spinner is hidden and the add button shown. With none and no payment
        // required, visibility is left unchanged.
        if (!paymentMethods.isNullOrEmpty()) {
            updatePaymentMethodItems(paymentMethods)
            binding.btnAddPaymentMethod.gone()
        } else if (getPaymentOptionsViewModel().isPaymentRequired(getOrderViewModel().getAmount())) {
            binding.paymentMethodSpinner.gone()
            binding.btnAddPaymentMethod.visible()
        }
    }

    private fun updatePaymentMethodItems(paymentMethods: List<PaymentMethodModel>) {
        // Visibility is only ever turned on here. When no payment is required, the spinner keeps
        // whatever applyUiConfig set.
        if (getPaymentOptionsViewModel().isPaymentRequired(getOrderViewModel().getAmount())) {
            binding.paymentMethodSpinner.visible()
        }
        // A model with both a display name and a type becomes a plain entry. One lacking either is
        // kept only when its type is "google_pay", as the Google Pay entry; all others are
        // dropped. Spinner positions therefore count kept entries only, not indexes into the
        // original list.
        val items = paymentMethods.mapNotNull { model ->
            safeLet(model.displayName, model.type) { name, _ ->
                SpinnerItem().apply { setContent(SpinnerItemContent(name, null, 0)) }
            } ?: model.type?.takeIf { it == "google_pay" }?.let { createGooglePayItem() }
        }
        val allItems = withAddPaymentMethodItem(items)
        binding.paymentMethodSpinner.setItems(
            allItems,
            binding.paymentMethodSpinner.selectedIndex().orZero().takeIf { allItems.isNotEmpty() }
        )
    }

    private fun requestConfirmPassword() {
        confirmPasswordLauncher?.launch(SecurityCheck.CONFIRM_PASSWORD)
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
            paymentConfig.currencyCode(),
            getOrderViewModel().getAmount()
        ) { request ->
            getPaymentOptionsViewModel().createPaymentDataTask(
                request,
                paymentConfig.currencyCode(),
                paymentConfig.countryCode()
            )?.let { task ->
                // The Google Pay sheet result is delivered to the host activity
                AutoResolveHelper.resolveTask(task, requireActivity(), 0)
            }
        }
    }

    private fun submitPayment() {
        getPaymentOptionsViewModel().submitPayment(null, getOrderViewModel().getAmount(), true)
    }

    private fun createGooglePayItem(): SpinnerItem {
        val item = SpinnerItem()
        item.setContent(
            SpinnerItemContent(
                getString(R.string.google_pay),
                getString(R.string.google_pay_description),
                R.drawable.ic_google_pay
            )
        )
        return item
    }

    /**
     * The add item is always appended last and is not selectable. The spinner listener treats the
     * last position as the add action, so nothing may be appended after it.
     */
    private fun withAddPaymentMethodItem(items: List<SpinnerItem>): List<SpinnerItem> {
        val result = items.toMutableList()
        val item = SpinnerItem()
        item.setContent(SpinnerItemContent(getString(R.string.add_payment_method), null, R.drawable.ic_add))
        item.setSelectable(false)
        result.add(item)
        return result
    }

    override fun onCloseClicked() {
        // The close event is tracked before the base class handles the close.
        getPaymentOptionsViewModel().trackEvent(PaymentUiEvent.Analytics.PaymentOptions.Closed, null)
        super.onCloseClicked()
    }

    /**
     * Returns the btn_cta label used when the UI config asks for the alternative label.
     */
    protected abstract fun getSecondaryCtaLabel(): String

    /**
     * Returns the btn_cta label to this Fragment.
     */
    protected abstract fun getCtaLabel(): String

    protected abstract fun getSubtotal(): Double
    protected abstract fun getTotal(): Double
    protected abstract fun getDeliveryFee(): Double
    protected abstract fun getDiscount(): Double
    protected abstract fun getTip(): Double?
    abstract fun getOrderViewModel(): OrderPaymentViewModel

    protected abstract fun getPaymentOptionsViewModel(): PaymentOptionsViewModel
}

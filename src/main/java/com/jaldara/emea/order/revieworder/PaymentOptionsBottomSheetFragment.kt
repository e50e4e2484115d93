/*
 * Base bottom sheet for paying an order: the user picks an amount, an option and a payment method,
 * then pays. Subclasses supply the texts, the price parts and both view models. onCreate builds
 * the reload amounts, and onViewCreated registers the result launchers and the wallet helper, sets
 * up views and listeners, then loads the options for the order amount. Observers copy view-model
 * LiveData into the spinners and the button. User actions and the results of other screens (wallet
 * challenge, add payment, billing address, password, Google Pay) are sent back to
 * PaymentOptionsViewModel with getOrderViewModel().getAmount() read at that moment.
 */
package com.jaldara.emea.order.revieworder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import app.AccountActivityContract
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeResult
import com.jaldara.emea.databinding.BottomSheetHeaderBinding
import com.jaldara.emea.domain.models.consts.ReloadRequestCode
import com.jaldara.uk.R
import com.jaldara.emea.order.databinding.BottomSheetPaymentOptionsBinding
import com.jaldara.emea.order_kmm.data.vo.SubmitOrderDTO
import com.jaldara.emea.ui.fragments.BaseDialogFragment
import o.CurrencyFormat
import common.GooglePayViewModel
import common.OrderPaymentViewModel
import common.OrderSummaryView
import o.PaymentMethodsContract
import shared.ReloadConfig
import common.PaymentOptionsUiConfig
import common.PaymentOptionsViewModel
import o.PaymentScreen
import common.PaymentUiEvent
import common.AccountScreen
import common.WalletHelper
import shared.SelectorItem
import shared.SelectorItemContent
import shared.ReloadAmounts
import shared.gone
import shared.orZero
import common.safeLet
import by.kirich1409.viewbindingdelegate.viewBinding
import o.show
import o.showIf
import shared.setOnDebouncedClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Holds no order figures of its own: each amount, total and label comes from the abstract getters,
 * so subclasses decide what is shown and paid.
 */
abstract class PaymentOptionsBottomSheetFragment : BaseDialogFragment() {

    /**
     * Scoped to the activity so the Google Pay result, which reaches the host activity, can come
     * back to this fragment through the shared view model.
     */
    private val googlePayViewModel: GooglePayViewModel by activityViewModel()
    private val walletHelper: WalletHelper by inject()
    private val paymentConfig: ReloadConfig by inject()
    private val binding by viewBinding(BottomSheetPaymentOptionsBinding::bind)
    private val headerBinding by viewBinding(BottomSheetHeaderBinding::bind)
    /**
     * The launchers stay null until onViewCreated registers them, and the request methods call
     * launch through ?., so a request made before then does nothing.
     */
    private var addPaymentLauncher: ActivityResultLauncher<PaymentScreen>? = null
    private var billingAddressLauncher: ActivityResultLauncher<PaymentScreen>? = null
    private var walletLauncher: ActivityResultLauncher<Bundle>? = null
    private var confirmPasswordLauncher: ActivityResultLauncher<AccountScreen>? = null
    private lateinit var reloadAmounts: ReloadAmounts

    override val layoutId: Int = R.layout.bottom_sheet_payment_options

    override val style: DialogStyle = DialogStyle.DIALOG

    override val titleView: TextView get() = headerBinding.title

    override fun baseViewModel() = getPaymentOptionsViewModel()

    /**
     * Returning a BottomSheetDialog with the fragment's theme is what makes the dialog appear as a
     * bottom sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // reloadAmounts must exist before setupAmountSpinner runs from onViewCreated, which reads
        // its amounts.
        reloadAmounts = ReloadAmounts(paymentConfig)
    }

    override fun setupObservers() {
        super.setupObservers()
        val viewModel = getPaymentOptionsViewModel()

        // The result is only used while the fragment is attached. It is cleared through
        // clearPaymentDataResult before it is handed on, and a null intent or one without
        // PaymentData is dropped.
        googlePayViewModel.getPaymentDataResult().observe(viewLifecycleOwner) { intent ->
            if (context != null) {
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

        // Any tenders value enables the CTA. The progress observer below and applyUiConfig also
        // write isEnabled, so whichever runs last decides.
        viewModel.getTenders().observe(viewLifecycleOwner) {
            binding.btnCta.isEnabled = true
        }
        // The amount is passed as a lambda rather than a value, so the view model can read the
        // order amount whenever it needs it.
        viewModel.getUiConfig { getOrderViewModel().getAmount() }.observe(viewLifecycleOwner) {
            applyUiConfig(it)
        }
        viewModel.getPaymentMethods().observe(viewLifecycleOwner) {
            showPaymentMethods(it)
        }
        // Keeps the current selection across updates: a null position becomes 0, and an empty list
        // passes null. With position 2 selected and a new list of three, position 2 stays
        // selected.
        viewModel.getOptions().observe(viewLifecycleOwner) { options ->
            binding.optionSpinner.setItems(
                options,
                binding.optionSpinner.selectedItemPosition.orZero().takeIf { options.isNotEmpty() }
            )
        }
        viewModel.getPaymentRequested().observe(viewLifecycleOwner) {
            submitPayment()
        }
        viewModel.getSelectedOptionPosition().observe(viewLifecycleOwner) {
            binding.optionSpinner.setSelection(it.toInt())
        }
        viewModel.getSelectedPaymentMethodPosition().observe(viewLifecycleOwner) {
            binding.paymentMethodSpinner.setSelection(it.toInt())
        }
        // Maps the amount back to its index in reloadAmounts, using Double so it matches the
        // list's elements. With amounts [10.0, 25.0, 50.0], an amount of 25 selects index 1, and
        // an amount not in the list gives -1.
        viewModel.getSelectedAmount().observe(viewLifecycleOwner) { amount ->
            binding.amountSpinner.setSelection(reloadAmounts.amounts().indexOf(amount.toDouble()))
        }
        // Only the second component is used. When it is true, the password screen opens, and a
        // confirmed result starts Google Pay.
        viewModel.getTendersEvent().observeEvent(viewLifecycleOwner) { (_, requiresPassword) ->
            if (requiresPassword) requestConfirmPassword()
        }
        // Each emission opens the billing address screen. A positive result there starts the
        // payment again.
        viewModel.getBillingAddressRequired().observe(viewLifecycleOwner) {
            requestBillingAddress()
        }
        // getContentIfNotHandled makes a placed order trigger onOrderPlaced once, even when
        // LiveData re-delivers the event to a new observer.
        viewModel.getOrderPlaced().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { onOrderPlaced(it) }
        }
        // The CTA is enabled only when the view model is not busy and tenders have already been
        // loaded.
        viewModel.progressState().observe(viewLifecycleOwner) { busy ->
            binding.btnCta.isEnabled = !busy && viewModel.getTenders().value != null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerBinding.closeButton.setOnClickListener { onCloseClicked() }
        // Wallet challenge results are routed to onChallengeResult.
        walletLauncher = registerForActivityResult(walletHelper.createContract()) { result ->
            onChallengeResult(result)
        }
        // A method added on the add payment screen is loaded into the list.
        addPaymentLauncher = registerForActivityResult(PaymentMethodsContract()) { added ->
            if (added) getPaymentOptionsViewModel().load(getOrderViewModel().getAmount())
        }
        // A confirmed password continues straight into Google Pay.
        confirmPasswordLauncher = registerForActivityResult(AccountActivityContract()) { confirmed ->
            if (confirmed!!) startGooglePay()
        }
        // After the billing address screen reports success, payment restarts with the current
        // order amount.
        billingAddressLauncher =
            registerForActivityResult(PaymentMethodsContract()) { added ->
                if (added!!) getPaymentOptionsViewModel().startPayment(getOrderViewModel().getAmount())
            }

        // The helper receives the view model, this fragment, the wallet launcher and the sheet
        // title, so it can start wallet flows for this screen.
        walletHelper.register(
            getPaymentOptionsViewModel(),
            this,
            walletLauncher,
            getString(R.string.payment_options_title)
        )
        setupViews()
        setupListeners()
        // Loading happens only on first creation. After a restore, the observers re-render
        // whatever the view models still hold.
        if (savedInstanceState == null) getPaymentOptionsViewModel().load(getOrderViewModel().getAmount())
    }

    /**
     * Does nothing unless the challenge succeeded and carries a required action. The confirmation
     * takes its currency from the config and its fields from the action. The auto-reload amount is
     * truncated to Int, and both auto-reload fields are null when there is no profile.
     */
    fun onChallengeResult(result: ChallengeResult) {
        if (!result.success) return
        val requiredAction = result.requiredAction ?: return
        getPaymentOptionsViewModel().confirmChallenge(
            ChallengeConfirmationDTO(
                requiredAction.challenge,
                paymentConfig.currencyCode,
                requiredAction.intent,
                null,
                requiredAction.paymentMethodId,
                requiredAction.amount,
                requiredAction.autoReloadProfileVO?.amount?.toInt(),
                requiredAction.autoReloadProfileVO?.acceptTerms,
                requiredAction.autoReloadProfileVO,
                requiredAction.card
            )
        )
    }

    /**
     * Order matters here: the header texts are set first, then refreshAmounts fills the summary
     * and reports the amount, and only then is the amount spinner built.
     */
    protected fun setupViews() {
        titleView.text = getTitle()
        binding.txtDescription.text = getSubtitle()
        binding.btnCta.text = getCtaLabel()
        refreshAmounts()
        binding.apply {
            btnAddPaymentMethod.setOnClickListener {
                requestAddPaymentMethod()
            }
        }
        setupAmountSpinner()
    }

    /** Shows the amounts again (after the order was priced again). */
    protected fun refreshAmounts() {
        // Without a view there is no binding, so a call made after the view is destroyed is
        // ignored.
        if (view == null) return
        binding.apply {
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
        }
        // Passes the current order amount to the view model after the summary is redrawn.
        getPaymentOptionsViewModel().onAmountChanged(getOrderViewModel().getAmount())
    }

    private fun setupListeners() {
        // The amount is read when the CTA is clicked, so a repriced order is charged at its new
        // amount.
        binding.btnCta.setOnDebouncedClickListener {
            getPaymentOptionsViewModel().onCtaClicked(getOrderViewModel().getAmount())
        }
        binding.optionSpinner.setOnItemSelectedListener { position ->
            getPaymentOptionsViewModel().onOptionSelected(position)
        }
        val paymentMethodSpinner = binding.paymentMethodSpinner
        paymentMethodSpinner.setOnItemSelectedListener { position ->
            // The last entry of the spinner is the "add payment method" item
            if (position == binding.paymentMethodSpinner.count - 1) {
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

    /**
     * Open so subclasses can show more. Each section's visibility comes straight from the config
     * flags.
     */
    protected open fun applyUiConfig(config: PaymentOptionsUiConfig) {
        binding.apply {
            txtDescription.showIf { config.isDescriptionVisible }
            amountSpinner.showIf { config.isAmountSelectionVisible }
            paymentMethodSpinner.showIf { config.isPaymentMethodSelectionVisible }
            txtNote.showIf { config.isNoteVisible }
            btnAddPaymentMethod.showIf { config.isAddPaymentMethodVisible }
            optionSpinner.showIf { config.isOptionSelectionVisible }
            btnSecondaryAction.showIf { config.isSecondaryActionVisible }
            btnCta.isEnabled = config.isCtaEnabled
        }
    }

    /**
     * Skipped when detached, because formatting needs a context. Labels are built from the same
     * list the listener indexes, so position 1 selects amounts[1].
     */
    private fun setupAmountSpinner() {
        if (context == null) return
        val amounts = reloadAmounts.amounts()
        val amountSpinner = binding.amountSpinner
        val items = amounts.map { CurrencyFormat.format(context!!, it) }
        val prompt = getString(R.string.select_amount)
        amountSpinner.setItems(
            items,
            prompt,
            binding.amountSpinner.selectedItemPosition.orZero().takeIf { amounts.isNotEmpty() }
        )
        binding.amountSpinner.setOnItemSelectedListener { position ->
            getPaymentOptionsViewModel().onAmountSelected(amounts[position])
        }
    }

    /**
     * A non-empty list fills the spinner and hides the add button. An empty list swaps the spinner
     * for the add button only when the order needs payment, and otherwise changes nothing.
     */
    private fun showPaymentMethods(paymentMethods: List<PaymentMethodModel>?) {
        if (!paymentMethods.isNullOrEmpty()) {
            updatePaymentMethodItems(paymentMethods)
            binding.btnAddPaymentMethod.gone()
        } else if (getPaymentOptionsViewModel().isPaymentRequired(getOrderViewModel().getAmount())) {
            binding.paymentMethodSpinner.gone()
            binding.btnAddPaymentMethod.show()
        }
    }

    /**
     * Models that have both displayName and type become a plain item showing the name. Otherwise a
     * google_pay type becomes the branded item, and anything else is dropped. For example, [card
     * with name, google_pay without name, no name or type] gives Card, Google Pay, Add.
     */
    private fun updatePaymentMethodItems(paymentMethods: List<PaymentMethodModel>) {
        if (getPaymentOptionsViewModel().isPaymentRequired(getOrderViewModel().getAmount())) {
            binding.paymentMethodSpinner.show()
        }
        val items = paymentMethods.mapNotNull { model ->
            safeLet(model.displayName, model.type) { name, _ ->
                SelectorItem().apply { setContent(SelectorItemContent(name, null, 0)) }
            } ?: model.type?.takeIf { it == "google_pay" }?.let { createGooglePayItem() }
        }
        val allItems = withAddPaymentMethodItem(items)
        binding.paymentMethodSpinner.setItems(
            allItems,
            binding.paymentMethodSpinner.selectedItemPosition.orZero().takeIf { allItems.isNotEmpty() }
        )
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

    /**
     * Non-OK results are ignored. Password confirmation starts Google Pay, and either add-payment
     * request code only turns the loading state off.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == ReloadRequestCode.REQUEST_CODE_PASSWORD_CONFIRMATION) {
            startGooglePay()
        } else if (requestCode == ReloadRequestCode.REQUEST_CODE_ADD_PAYMENT || requestCode == ReloadRequestCode.REQUEST_CODE_ADD_PAYMENT_WEB) {
            getPaymentOptionsViewModel().setLoading(false)
        }
    }

    /**
     * The view model builds the request from currency and amount, and the callback turns it into a
     * task. A null task means no Google Pay sheet is shown. The task is resolved with request code
     * 0.
     */
    protected open fun startGooglePay() {
        getPaymentOptionsViewModel().prepareGooglePay(
            paymentConfig.currencyCode,
            getOrderViewModel().getAmount()
        ) { request ->
            getPaymentOptionsViewModel().createPaymentDataTask(
                request,
                paymentConfig.currencyCode,
                getPaymentOptionsViewModel().countryCode()
            )?.let { task ->
                // The Google Pay sheet result is delivered to the host activity
                AutoResolveHelper.resolveTask(task, requireActivity(), 0)
            }
        }
    }

    /**
     * The amount is read from the order view model when the payment is requested, not when the
     * sheet was opened.
     */
    private fun submitPayment() {
        getPaymentOptionsViewModel().submitPayment(null, getOrderViewModel().getAmount(), true)
    }

    private fun createGooglePayItem(): SelectorItem {
        val item = SelectorItem()
        item.setContent(
            SelectorItemContent(
                getString(R.string.google_pay),
                getString(R.string.google_pay_description),
                R.drawable.brand_google_pay
            )
        )
        return item
    }

    /**
     * Copies the list before adding, so the caller's list is left unchanged. The add item is not
     * selectable and always comes last, which the spinner listener relies on.
     */
    private fun withAddPaymentMethodItem(items: List<SelectorItem>): List<SelectorItem> {
        val result = items.toMutableList()
        val item = SelectorItem()
        item.setContent(SelectorItemContent(getString(R.string.add_payment_method), null, R.drawable.ic_add_card))
        item.setSelectable(false)
        result.add(item)
        return result
    }

    /** The order was placed: the sheet closes and the screen under it is told. */
    protected open fun onOrderPlaced(order: SubmitOrderDTO) {
        // dismissAllowingStateLoss also closes the sheet when the result arrives after the state
        // has been saved.
        dismissAllowingStateLoss()
    }

    /**
     * Tracks the close, tells the order view model the payment was cancelled, then dismisses.
     */
    protected open fun onCloseClicked() {
        getPaymentOptionsViewModel().trackEvent(PaymentUiEvent.Analytics.PaymentOptions.Closed, null)
        getOrderViewModel().onPaymentCancelled()
        dismiss()
    }

    protected abstract fun getTitle(): String
    protected abstract fun getSubtitle(): String

    /**
     * Returns the btn_cta label to this Fragment.
     */
    protected abstract fun getCtaLabel(): String

    /**
     * These values feed the order summary in refreshAmounts.
     */
    protected abstract fun getSubtotal(): Double
    protected abstract fun getTotal(): Double
    protected abstract fun getDeliveryFee(): Double
    protected abstract fun getDiscount(): Double
    /**
     * A null tip is shown as zero through orZero.
     */
    protected abstract fun getTip(): Double?
    abstract fun getOrderViewModel(): OrderPaymentViewModel

    protected abstract fun getPaymentOptionsViewModel(): PaymentOptionsViewModel

    companion object {
        /** For app.PaymentOptionsResultCallback: the add-payment result, as the launcher's lambda takes it. */
        @JvmStatic
        fun setOptionEnabled(fragment: PaymentOptionsBottomSheetFragment, added: Boolean?) {
            // Only true reloads the payment methods; false and null do nothing.
            if (added == true) fragment.getPaymentOptionsViewModel().load(fragment.getOrderViewModel().getAmount())
        }
    }
}

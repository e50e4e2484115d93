/*
 * Runs a bottom sheet in which a person turns a card's auto-reload on or off and picks a trigger
 * amount, a reload amount and a payment method. The view model's auto-reload state drives the
 * views: Enabled fills and shows the amount and payment spinners, and Disabled hides them. Spinner
 * picks and the switch write back into the view model, and confirm sends the card and the switch
 * position to saveAutoReload. Each card update is stored, handed to onCardUpdated, and then the
 * sheet is dismissed. autoReloadState is lateinit and set in onCreate, so the observers and
 * spinner listeners that read it must run after onCreate.
 */
package com.jaldara.emea.cards.autoReload

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher

import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.cards.reload.AbstractReloadDialogFragment
import com.jaldara.emea.databinding.BottomSheetHeaderBinding
import com.jaldara.uk.R
import com.jaldara.uk.R as AppR

import by.kirich1409.viewbindingdelegate.viewBinding
import common.AutoReloadState
import common.BottomSheetEditAutoreloadBinding
import common.ReloadRequestBuilder
import o.AutoReloadState as AutoReloadViewState
import o.AutoReloadViewModel
import o.CardBrands
import o.CurrencyFormat
import o.UpdatedCardEvent as AutoReloadDetails
import shared.PaymentOptions as PaymentOptionsState
import shared.ReloadConfig

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * Bottom sheet for turning auto-reload on or off for a card and for choosing its trigger amount,
 * reload amount and payment method. A required payment challenge is run through an activity
 * result launcher and its outcome is handed back to the view model.
 */
class AutoReloadBottomSheetFragment :
    AbstractReloadDialogFragment() {

    /**
     * Injected through Koin and read only in onCreate to build autoReloadState.
     */
    private val reloadConfig: ReloadConfig by inject()

    /**
     * This view model is also returned as the request builder, so the base class builds requests
     * from the same values the spinners write.
     */
    protected val viewModel: AutoReloadViewModel by koinViewModel()

    /**
     * Both bindings bind the fragment's own view, so they can only be read while that view exists.
     */
    private val binding by viewBinding(BottomSheetEditAutoreloadBinding::bind)

    private val headerBinding by viewBinding(BottomSheetHeaderBinding::bind)

    override val layoutId: Int = R.layout.bottom_sheet_edit_autoreload

    override fun createRequestBuilder(): ReloadRequestBuilder = viewModel

    override val titleView: TextView
        get() = headerBinding.title

    override val closeView: View
        get() = headerBinding.closeButton

    companion object {
        /**
         * Creates a new [AutoReloadBottomSheetFragment] for the given [card].
         */
        fun newInstance(card: Card): AutoReloadBottomSheetFragment {
            // The card goes in through applyAutoReloadProfile before the sheet is shown;
            // onAutoReloadDetails later replaces it the same way.
            return AutoReloadBottomSheetFragment().apply {
                applyAutoReloadProfile(card)
            }
        }
    }

    /**
     * Holds the triggerAmounts and reloadAmounts lists that spinner positions index into, so each
     * spinner's item order must match its list's order.
     */
    private lateinit var autoReloadState: AutoReloadState
    /**
     * Stays null until onViewCreated registers it.
     */
    private var challengeLauncher: ActivityResultLauncher<Bundle>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt on every onCreate, so a recreated fragment gets fresh amount lists from
        // reloadConfig.
        autoReloadState = AutoReloadState(reloadConfig)
    }

    /** Set while the sheet itself moves the switch, so the switch's listener can tell a person's toggle. */
    private var settingSwitch = false

    private fun View.show() { visibility = View.VISIBLE }

    /**
     * GONE also removes the view from layout, not just from sight.
     */
    private fun View.hide() { visibility = View.GONE }

    override fun setupObservers() {
        super.setupObservers()

        viewModel
            .autoReloadState
            .observe(viewLifecycleOwner) { state ->
                when (state) {
                    is AutoReloadViewState.Enabled -> {
                        binding.apply {
                            // Example: with triggerAmounts [5.0, 10.0, 20.0] and an enabled card
                            // whose trigger is 10.0, the index is 1; with 15.0, it falls back to
                            // 0.
                            val selectedTriggerIndex = indexOfSelectedAmount(
                                autoReloadState.triggerAmounts
                            )
                            val selectedReloadIndex = indexOfCurrentAmount(
                                autoReloadState.reloadAmounts
                            )

                            // Until a spinner changes, each amount is stored as both the initial
                            // and the current value in the view model; both lists must be
                            // non-empty for these reads.
                            viewModel.setInitialTriggerAmount(autoReloadState.triggerAmounts[selectedTriggerIndex])
                            viewModel.setInitialReloadAmount(autoReloadState.reloadAmounts[selectedReloadIndex])
                            viewModel.setTriggerAmount(autoReloadState.triggerAmounts[selectedTriggerIndex])
                            viewModel.setReloadAmount(autoReloadState.reloadAmounts[selectedReloadIndex])

                            // Labels are mapped in list order, so the position given to the item
                            // listener maps straight back to triggerAmounts.
                            triggerAmountSpinner.setItems(
                                autoReloadState.triggerAmounts.map { CurrencyFormat.format(requireContext(), it) },
                                getString(
                                    R.string.auto_reload_trigger_amount
                                ),
                                selectedTriggerIndex
                            )
                            reloadAmountSpinner.setItems(
                                autoReloadState.reloadAmounts.map { CurrencyFormat.format(requireContext(), it) },
                                getString(
                                    R.string.auto_reload_amount
                                ),
                                selectedReloadIndex
                            )

                            // Only the Available state carries methods and a selected index; for
                            // None or null, no method is picked here.
                            val autoReloadProfile = state.paymentOptions as? PaymentOptionsState.Available
                            if (autoReloadProfile != null) {
                                viewModel.setSelectedPaymentId(
                                    autoReloadProfile.methods[autoReloadProfile.selectedIndex].displayName().orEmpty()
                                )
                                // Uses the same index that bindPaymentOptions preselects in the
                                // payment spinner.
                                viewModel
                                    .selectPaymentMethodAt(autoReloadProfile.selectedIndex)
                            }

                            bindPaymentOptions(state.paymentOptions)
                            triggerAmountSpinner.show()
                            reloadAmountSpinner.show()
                            // The flag is raised around the programmatic check so the switch
                            // listener skips setEnabled for this change.
                            settingSwitch = true
                            autoReloadSwitch.isChecked = true
                            settingSwitch = false
                            confirmButton.setOnClickListener {
                                onSubmit()
                            }
                        }
                    }

                    is AutoReloadViewState.Disabled -> {
                        binding.apply {
                            // Every amount and payment view is hidden, but confirm stays visible
                            // so that turning auto-reload off can still be saved.
                            addPaymentMethodButton.hide()
                            paymentMethodIcon.hide()
                            paymentMethodSpinner.hide()
                            triggerAmountSpinner.hide()
                            reloadAmountSpinner.hide()
                            confirmButton.show()
                            // Same guard as in the Enabled branch, here for unchecking.
                            settingSwitch = true
                            autoReloadSwitch.isChecked = false
                            settingSwitch = false
                            confirmButton.setOnClickListener {
                                onSubmit()
                            }
                        }
                    }

                    else -> {}
                }
            }

        viewModel
            .cardUpdates
            .observe(viewLifecycleOwner) {
                // Every emitted update ends in onAutoReloadDetails, which dismisses the sheet when
                // the update isn't null.
                onAutoReloadDetails(it)
            }

        viewModel
            .selectedPaymentMethod
            .observe(viewLifecycleOwner) {
                // Runs for each emission, including null.
                bindPaymentMethod(it)
            }

        // Errors go to the host only when it is a BaseActivity; null errors and other hosts are
        // ignored.
        viewModel.errors.observe(viewLifecycleOwner) { error -> error?.let { (activity as? com.jaldara.emea.ui.activities.BaseActivity)?.handleError(it) } }
    }

    /**
     * Index of the card's auto-reload trigger amount in [selectedAmounts], or 0 when auto-reload
     * is off or the amount isn't offered.
     */
    private fun indexOfSelectedAmount(selectedAmounts: List<Double>): Int {
        // When auto-reload is off, this reads the first element, so the list must not be empty
        // even though the result is 0.
        val triggerAmount = if (getCard()?.isAutoReloadEnabled() == true) {
            getCard()?.autoReloadTriggerAmount ?: 0.0
        } else {
            selectedAmounts[0]
        }

        return when {
            getCard()?.isAutoReloadEnabled() != true -> 0
            // contains and indexOf compare the Double values exactly, so 10.0 matches 10.0 but
            // 9.99 does not.
            !selectedAmounts.contains(triggerAmount) -> 0
            else -> selectedAmounts.indexOf(triggerAmount)
        }
    }

    /**
     * Index of the card's auto-reload amount in [selectedAmounts], or 0 when auto-reload is off
     * or the amount isn't offered.
     */
    private fun indexOfCurrentAmount(selectedAmounts: List<Double>): Int {
        // Same rule as indexOfSelectedAmount: it reads the first element when auto-reload is off,
        // and an amount not in the list gives 0.
        val amount = if (getCard()?.isAutoReloadEnabled() == true) {
            getCard()?.autoReloadAmount ?: 0.0
        } else {
            selectedAmounts[0]
        }

        return when {
            getCard()?.isAutoReloadEnabled() == true -> {
                if (selectedAmounts.contains(amount)) {
                    selectedAmounts.indexOf(amount)
                } else {
                    0
                }
            }

            else -> 0
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results whose requiredAction is null are dropped; the rest become a
        // ChallengeConfirmationDTO for the view model.
        challengeLauncher = registerForActivityResult(paymentFlowHandler().challengeContract()) { result ->
            val requiredAction = result.requiredAction
            if (requiredAction != null) {
                // The currency comes from the app's currencyCode resource, and toInt truncates the
                // trigger amount, so 7.5 is sent as 7.
                viewModel.confirmChallenge(
                    ChallengeConfirmationDTO(
                        requiredAction.challenge,
                        getString(AppR.string.currencyCode),
                        requiredAction.intent,
                        null,
                        requiredAction.paymentMethodId,
                        requiredAction.amount,
                        requiredAction.autoReloadProfileVO?.triggerAmount?.toInt(),
                        requiredAction.autoReloadProfileVO?.acceptTerms,
                        requiredAction.autoReloadProfileVO,
                        requiredAction.card
                    )
                )
            }
        }
        setHeaderTitle(getString(R.string.auto_reload_title))
        viewModel.updateFromCard()
        val binding = this.binding

        binding.confirmButton.setOnClickListener {
            onSubmit()
        }

        binding.addPaymentMethodButton.setOnClickListener {
            onAddPaymentMethodClicked()
        }

        binding.triggerAmountSpinner.setOnItemSelectedListener {
            // The position is valid only because the spinner items were built from this same list
            // in the Enabled branch.
            val chosenStartPoint = autoReloadState.triggerAmounts[it]
            viewModel
                .setTriggerAmount(chosenStartPoint)

            // The confirm listener is set again to call onSubmit after each trigger pick.
            binding.confirmButton.setOnClickListener {
                onSubmit()
            }
        }

        binding.reloadAmountSpinner.setOnItemSelectedListener {
            val chosenEndPoint = autoReloadState.reloadAmounts[it]
            viewModel
                .setReloadAmount(chosenEndPoint)
            binding.confirmButton.setOnClickListener {
                onSubmit()
            }
        }

        binding.paymentMethodSpinner.setOnItemSelectedListener {
            // The spinner position is passed through as the index into the available methods.
            viewModel.selectPaymentMethodAt(it)
            binding.confirmButton.setOnClickListener {
                onSubmit()
            }
        }

        setUpAutoReloadSwitch()
        // challengeLauncher was assigned at the start of this method, so the handler receives the
        // registered launcher.
        paymentFlowHandler().bind(
            viewModel,
            this,
            challengeLauncher,
            getString(R.string.auto_reload_title)
        )
    }

    /**
     * Applies updated auto-reload details: stores the returned card and refreshes the state
     * from the current switch position.
     */
    private fun onAutoReloadDetails(profile: AutoReloadDetails?) {
        // A null update is ignored; an update without a card still sets enabled from the switch
        // and closes the sheet.
        profile?.let {
            it.card?.let { card ->
                applyAutoReloadProfile(card)
            }
            // The view model takes the switch position as it stands when the update arrives.
            viewModel
                .setEnabled(binding.autoReloadSwitch.isChecked)
            refreshViews()
        }
    }

    /**
     * Shows the payment method icon matching the card type of [paymentMethod].
     */
    private fun bindPaymentMethod(paymentMethod: PaymentMethodModel?) {
        // The icon is shown even for a null method, in which case brandIcon gets a null card type.
        binding.paymentMethodIcon.show()
        binding.paymentMethodIcon.setImageResource(
            CardBrands.brandIcon(
                paymentMethod?.cardType
            )
        )
    }

    private fun setUpAutoReloadSwitch() {
        val binding = this.binding
        binding.autoReloadSwitch.setOnCheckedChangeListener { _, isChecked ->
            // Only react to changes made by the user, not to programmatic updates
            if (!settingSwitch) {
                viewModel.setEnabled(isChecked)
            }
        }
        binding.autoReloadSwitch.setText(R.string.auto_reload_switch_label)
    }

    /**
     * The parameter holds the payment options state. Available fills and shows the spinner; None
     * shows only the add button and hides confirm, so nothing can be saved without a method; null
     * leaves the views as they are.
     */
    private fun bindPaymentOptions(visibility: PaymentOptionsState?) {
        binding.apply {
            when (visibility) {
                is PaymentOptionsState.Available -> {
                    paymentMethodSpinner.setItems(
                        visibility.methods
                            .map {
                                it.displayName().orEmpty()
                            },
                        getString(R.string.auto_reload_payment_method),
                        visibility.selectedIndex
                    )

                    addPaymentMethodButton.hide()
                    paymentMethodIcon.show()
                    paymentMethodSpinner.show()
                    confirmButton.show()
                }

                is PaymentOptionsState.None -> {
                    addPaymentMethodButton.show()
                    paymentMethodIcon.hide()
                    paymentMethodSpinner.hide()
                    confirmButton.hide()
                }

                else -> {}
            }
        }
    }

    /** The sheet's work is done: the screen that opened it gets the changed card, and the sheet closes. */
    private fun refreshViews() {
        // onCardUpdated runs only when a card is present, but dismiss always runs.
        getCard()?.let { onCardUpdated(it) }
        dismiss()
    }

    fun onSubmit() {
        // With no card, submitting does nothing.
        val cardToAutoReload = getCard() ?: return
        // The switch position decides whether auto-reload is saved as on or off.
        viewModel
            .saveAutoReload(cardToAutoReload, binding.autoReloadSwitch.isChecked)
    }
}

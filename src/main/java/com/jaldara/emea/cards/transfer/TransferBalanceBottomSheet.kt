/*
 * Shows a bottom-sheet dialog for moving a card's balance to another card, driven by a view
 * model's LiveData. `newInstance` stores a card id and a flag. `onViewCreated` preselects that
 * card and wires the done button and target spinner to the view model. `transferState` then drives
 * the UI. `Content` fills both selectors, the footer and the done button. `Success` reports to the
 * listener and dismisses the sheet. `Failed` only asks the listener to refresh. The listener is a
 * plain field set through `setListener`, and every callback is skipped while it is null.
 */
package com.jaldara.emea.cards.transfer

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.app.Dialog
import androidx.lifecycle.Observer
import app.BalanceTransferState as TransferBalanceState
import app.BalanceTransferViewModel as TransferBalanceViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaldara.emea.databinding.BottomSheetHeaderBinding
import com.jaldara.emea.ui.fragments.BaseDialogFragment
import com.jaldara.uk.R
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import o.ArgumentDelegate
import o.BottomSheetTransferBalanceBinding
import o.CurrencyFormat
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import shared.SelectorItemMapper

class TransferBalanceBottomSheet : BaseDialogFragment() {

    interface BalanceListener {
        fun onRefresh()
        fun onBalanceUpdated(zeroBalance: Boolean, balance: Double, currencyCode: String)
    }

    override val style: DialogStyle = DialogStyle.DIALOG

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override val layoutId: Int = R.layout.bottom_sheet_transfer_balance

    /**
     * Only read in `onViewCreated`; a null value means no card is preselected.
     */
    private var _cardId by ArgumentDelegate<String>()
    /**
     * The done button passes the negation of this to `transfer`; while it is null, tapping done
     * does nothing.
     */
    private var _balanceZero by ArgumentDelegate<Boolean>()
    private var listener: BalanceListener? = null
    private val binding by viewBinding(BottomSheetTransferBalanceBinding::bind)
    private val headerBinding by viewBinding(BottomSheetHeaderBinding::bind)

    override val titleView: TextView
        get() = headerBinding.titleView

    val closeButton: View
        get() = headerBinding.iconButton

    // Resolved from this fragment's view model store, creation extras and scope
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    protected val viewModel: TransferBalanceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            TransferBalanceViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    /**
     * Both observers write `doneButton.isEnabled`, so whichever state arrives last decides it.
     */
    override fun setupObservers() {
        super.setupObservers()
        viewModel.transferState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is TransferBalanceState.Content -> {
                    val mapper = SelectorItemMapper(requireContext())
                    // The source card is a one-item list, always selected at index 0; targets use
                    // the state's `selectedIndex`.
                    binding.cardsDropdown.setItems(mapper.toItems(listOf(it.source)), 0)
                    binding.cardSpinner.setItems(mapper.toItems(it.targets), it.selectedIndex)

                    it.summary.run {
                        // With headroom the footer shows the limit text; without it the footer is
                        // hidden.
                        if (hasHeadroom) {
                            onBalanceChanged()
                        } else {
                            setBalanceZeroView()
                        }

                        binding.doneButton.text = getString(R.string.transfer_done_button, formattedAmount)
                        // A zero amount, such as 0.0, leaves the button disabled even when nothing
                        // is in progress.
                        binding.doneButton.isEnabled = amount > 0.0
                    }

                    binding.balanceIcon.setImageResource(R.drawable.card_image_placeholder)
                }
                is TransferBalanceState.Success -> notifyListener(it)
                is TransferBalanceState.Failed -> onBalanceNotified(it)
            }
        })
        // While progress is true the button is disabled, which blocks repeated taps during a
        // transfer.
        viewModel.progressState.observe(viewLifecycleOwner) { binding.doneButton.isEnabled = !it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerBinding.titleView.text = getString(R.string.transfer_balance_title)
        closeButton.setOnClickListener { dismiss() }
        _cardId?.let(viewModel::selectCard)
        binding.doneButton.setOnClickListener {
            // For example, a sheet built with `b = true` calls `transfer(false)`.
            _balanceZero?.let { viewModel.transfer(!it) }
        }
        // Spinner selections are forwarded as positions to `selectCardAt`.
        binding.cardSpinner.setOnItemSelectedListener(viewModel::selectCardAt)
    }

    fun setListener(listener: BalanceListener?) {
        this.listener = listener
    }

    private fun notifyListener(state: TransferBalanceState.Success) {
        // The sheet is dismissed even when no listener is set.
        listener?.run {
            // A transfer the target's limit did not cap moved the whole balance.
            onBalanceUpdated(!state.isPartial, state.amount, state.currencyCode)
        }
        dismiss()
    }

    private fun onBalanceNotified(state: TransferBalanceState.Failed) {
        // The failed state's contents are not used, and the sheet stays open.
        listener?.onRefresh()
    }

    private fun onBalanceChanged() {
        // Text is only rebuilt while attached, since `getString` and `requireContext` need a
        // context; the footer is made visible either way.
        if (context != null) {
            val balance = getString(R.string.maxCardBalance).toDouble()

            binding.footerText.text = getString(R.string.transfer_balance_limit,
                    CurrencyFormat.format(requireContext(), balance))
        }
        binding.footerText.visibility = View.VISIBLE
        binding.doneButton.requestLayout()
    }

    private fun setBalanceZeroView() {
        binding.footerText.visibility = View.GONE
        binding.doneButton.requestLayout()
    }

    companion object {
        @JvmStatic
        fun newInstance(cardId: String, b: Boolean) = TransferBalanceBottomSheet().apply {
            _cardId = cardId
            _balanceZero = b
        }
    }
}

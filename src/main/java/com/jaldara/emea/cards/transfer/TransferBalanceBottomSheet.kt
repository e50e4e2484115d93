package com.jaldara.emea.cards.transfer

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jaldara.emea.ui.fragments.BaseDialogFragment
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import o.AnchorLayout
import o.ArgumentDelegate
import o.BaseViewModel
import o.BottomSheetHeaderBinding
import o.BottomSheetTransferBalanceBinding
import o.CardImages
import o.CurrencyFormat
import o.DialogStyle
import o.R
import o.StateObserver
import o.TransferBalanceState
import o.TransferBalanceViewModel
import o.ViewBindingDelegates
import o.hide
import o.obtainViewModel
import o.onClick
import o.ownerScope
import o.show

class TransferBalanceBottomSheet : BaseDialogFragment() {

    interface BalanceListener {
        fun onRefresh()
        fun onBalanceUpdated(zeroBalance: Boolean, balance: Double, currencyCode: String)
    }

    private val dialogHelper: DialogStyle = DialogStyle.BottomSheet
    override fun getDialogHelper(): DialogStyle = dialogHelper

    override val layoutResId: Int = R.StringIds.layoutId

    private var _cardId by ArgumentDelegate<String>()
    private var _balanceZero by ArgumentDelegate<Boolean>()
    private var listener: BalanceListener? = null
    private val binding by ViewBindingDelegates.viewBinding(this) { BottomSheetTransferBalanceBinding.bind(it.requireView()) }
    private val headerBinding by ViewBindingDelegates.viewBinding(this) { BottomSheetHeaderBinding.bind(it.requireView()) }

    override val titleView: TextView
        get() = headerBinding.titleView

    override val closeButton: View
        get() = headerBinding.iconButton

    override fun provideViewModel(): BaseViewModel = viewModel

    // Resolved from this fragment's view model store, creation extras and scope
    protected val viewModel: TransferBalanceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        obtainViewModel(
            TransferBalanceViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = ownerScope(),
            parameters = null
        )
    }

    override fun observeState() {
        super.observeState()
        viewModel.selectedCard().observe(viewLifecycleOwner, StateObserver {
            when (it) {
                is TransferBalanceState.Loaded -> {
                    // The dropdown only ever holds the single source card.
                    binding.cardsDropdown.setItems(listOf(it.fromCard))
                    binding.cardSpinner.setItems(it.cardInfo.cards, it.cardInfo.amount)

                    it.window.run {
                        // Both branches reposition the done button, so its anchor always matches
                        // the footer's visibility.
                        if (hasBalance) {
                            onBalanceChanged()
                        } else {
                            setBalanceZeroView()
                        }

                        binding.doneButton.text = getString(R.MenuIds.doneButtonText, remainingAmount)
                    }

                    CardImages.load(binding.balanceIcon, it.cardInfo.imageUrl, R.ImageIds.tintColor)
                }
                is TransferBalanceState.BalanceUpdated -> notifyListener(it)
                is TransferBalanceState.Refresh -> onBalanceNotified(it)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerBinding.titleView.text = getString(R.MenuIds.titleText)
        // With no card id nothing is requested from the view model.
        _cardId?.let(viewModel::loadCard)
        binding.doneButton.onClick {
            // Clicks do nothing when the zero-balance flag was never set.
            _balanceZero?.let(viewModel::onTransferClicked)
        }
        binding.cardSpinner.setOnItemSelectedListener(viewModel::onPositionSelected)
    }

    /**
     * Passing null stops further callbacks.
     */
    fun setListener(listener: BalanceListener?) {
        this.listener = listener
    }

    /**
     * Updates are dropped when no listener is set.
     */
    private fun notifyListener(state: TransferBalanceState.BalanceUpdated) {
        listener?.run {
            onBalanceUpdated(state.zeroBalance, state.amount, state.currencyCode)
        }
    }

    private fun onBalanceNotified(state: TransferBalanceState.Refresh) {
        listener?.onRefresh()
    }

    private fun onBalanceChanged() {
        // getString needs an attached context; when detached, the footer text keeps its previous
        // value but is still shown below.
        if (context != null) {
            val balance = getString(R.MenuIds.balanceAmount).toDouble()

            binding.footerText.text = getString(R.MenuIds.balanceFormat,
                    CurrencyFormat.format(requireContext(), balance))
        }
        binding.footerText.show()
        (binding.doneButton.layoutParams!! as AnchorLayout.Params).anchorId = R.ViewIds.anchorWithBalance
        binding.doneButton.requestLayout()
    }

    private fun setBalanceZeroView() {
        binding.footerText.hide()
        (binding.doneButton.layoutParams!! as AnchorLayout.Params).anchorId = R.ViewIds.anchorWithoutBalance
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

/*
 * Shows one card and its actions, driven by CardDetailsViewModel. The card from the arguments is
 * shown at once. After that, the view model's streams keep the balance, number, nickname, primary
 * state, image style and visible sections up to date. Nickname, primary and remove call the view
 * model directly, while the other buttons invoke reference objects built on this fragment. The
 * removing flag ties the remove button to the refresh signal, so a refresh closes the screen only
 * after a removal.
 */
package com.jaldara.emea.cards.edit

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.cards.AbstractCardGuestFragment
import com.jaldara.emea.cards.transfer.TransferBalanceBottomSheet
import com.jaldara.emea.payments.PaymentMethodsActivity
import com.jaldara.emea.ui.activities.BaseActivity
import com.jaldara.uk.R
import o.CardDetailsViewModel
import o.CardFragmentFactory
import o.CardSection
import o.CurrencyFormat
import o.PaymentScreen

/**
 * One card: its balance and number, its nickname, making it the primary card, auto reload, a
 * balance transfer to another card, the payment methods, and removing it.
 */
class EditCardFragment : AbstractCardGuestFragment() {

    override val layoutId: Int = R.layout.fragment_edit_card

    /**
     * NONE skips locking, so the first access must not race across threads. The provider's result
     * is cast to CardDetailsViewModel, and the cast throws if it is another type.
     */
    private val viewModel: CardDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        EditCardFragmentViewModelProvider(this, null, EditCardFragmentFragmentSupplier(this), null, null)() as CardDetailsViewModel
    }

    /**
     * The card shown last. show updates it, and the companion functions read it; they do nothing
     * while it is null.
     */
    private var card: Card? = null

    override fun getTagName(): String = getString(R.string.edit_card_title)

    override fun observeLiveData() {
        super.observeLiveData()
        // Null emissions are ignored, so the last shown card stays on screen.
        viewModel.cardStream.observe(viewLifecycleOwner) { stored -> stored?.let { show(it) } }
        viewModel.sourcesStream.observe(viewLifecycleOwner) { sections -> showSections(sections) }
        // A Highlighted style shows the card image fully opaque; every other style dims it to 0.6.
        viewModel.styleStream.observe(viewLifecycleOwner) { style ->
            requireView().findViewById<View>(R.id.editCardImage).alpha = if (style == o.CardStyle.Highlighted) 1f else 0.6f
        }
        // Set primary and removal both end in a refresh: a removed card closes the screen.
        viewModel.refreshSignal.observe(viewLifecycleOwner) { if (it != null && removing) fragmentHost?.finishScreen() }
        // Errors are passed on only when the host activity is a BaseActivity; otherwise they are
        // dropped.
        viewModel.errors.observe(viewLifecycleOwner) { error -> error?.let { (activity as? BaseActivity)?.handleError(it) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val card = requireArguments().getParcelable<Card>(KEY_CARD)!!
        this.card = card
        // The view model gets the card before the refresh, so the stream updates that follow
        // concern this card.
        viewModel.onCardChanged(card, false)
        // The stored cards are brought up to date, so the screen follows this card as stored.
        viewModel.refreshCards(true)
        // Shown right away from the argument, so the screen is filled before any stored card
        // arrives.
        show(card)
        view.findViewById<View>(R.id.editCardSaveNickname).setOnClickListener {
            // A missing field becomes an empty string, and surrounding spaces are trimmed before
            // the nickname is sent.
            viewModel.updateNickname(view.findViewById<TextInputLayout>(R.id.editCardNickname).editText?.text?.toString().orEmpty().trim())
        }
        view.findViewById<View>(R.id.editCardMakePrimary).setOnClickListener { SetPrimaryCardRef(this)() }
        view.findViewById<View>(R.id.editCardAutoReload).setOnClickListener { EditAutoReloadRef(this)() }
        view.findViewById<View>(R.id.editCardTransfer).setOnClickListener { TransferBalanceSelectedReference(this)() }
        view.findViewById<View>(R.id.editCardPaymentMethods).setOnClickListener { EditPaymethodsSelectedReference(this)() }
        // The flag is set before removeCard so that the refresh that follows closes the screen.
        // The flag is never cleared for the life of the fragment.
        view.findViewById<View>(R.id.editCardRemove).setOnClickListener {
            removing = true
            viewModel.removeCard()
        }
    }

    /**
     * Stays false until the remove button is tapped; set primary leaves it false, so its refresh
     * keeps the screen open.
     */
    private var removing = false

    private fun show(card: Card) {
        this.card = card
        // The card is recorded even when no view exists, and only the view updates are skipped.
        val view = view ?: return
        // A null balance is formatted as 0.0.
        view.findViewById<TextView>(R.id.editCardBalance).text = CurrencyFormat.format(requireContext(), card.balance ?: 0.0)
        view.findViewById<TextView>(R.id.editCardNumber).text = card.cardNumber
        // The text is replaced only while the field lacks focus, so a refresh does not overwrite
        // what the user is typing.
        view.findViewById<TextInputLayout>(R.id.editCardNickname).editText?.let { if (!it.hasFocus()) it.setText(card.nickname) }
        // A null isPrimary counts as not primary: the label is hidden and the make-primary button
        // is shown.
        val primary = card.isPrimary == true
        view.findViewById<View>(R.id.editCardPrimaryLabel).visibility = if (primary) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.editCardMakePrimary).visibility = if (primary) View.GONE else View.VISIBLE
        UpdateStyleReference(viewModel)()
    }

    private fun showSections(sections: List<CardSection>) {
        val view = view ?: return
        // Defaults to false when absent; a transfer is offered only when this is true.
        val multiple = requireArguments().getBoolean(KEY_MULTIPLE, false)
        // Example: sections [EmptySource, Footer] with the multiple flag true show transfer and
        // remove and hide auto reload. The same sections with the flag false show only remove.
        view.findViewById<View>(R.id.editCardAutoReload).visibility = visibleIf(CardSection.FeatureEnabled in sections)
        view.findViewById<View>(R.id.editCardTransfer).visibility = visibleIf(CardSection.EmptySource in sections && multiple)
        view.findViewById<View>(R.id.editCardRemove).visibility = visibleIf(CardSection.Footer in sections)
    }

    private fun visibleIf(shown: Boolean) = if (shown) View.VISIBLE else View.GONE

    companion object {
        private const val KEY_CARD = "card"
        private const val KEY_MULTIPLE = "hasMultipleCards"

        fun newInstance(card: Card, hasMultipleCards: Boolean) = EditCardFragment().apply {
            arguments = bundleOf(KEY_CARD to card, KEY_MULTIPLE to hasMultipleCards)
        }

        /** The auto reload sheet for this card; a changed profile updates the screen. */
        fun editAutoReload(fragment: EditCardFragment) {
            // Nothing opens until a card has been shown.
            val card = fragment.card ?: return
            // The factory result is cast hard, so anything that is not a DialogFragment throws
            // here.
            val sheet = CardFragmentFactory.getAutoReloadFragment(card) as DialogFragment
            (sheet as? o.CardUpdateDialog)?.setOnCardListener { updated -> BalanceUpdatedReference(fragment.viewModel)(updated, false) }
            // The child fragment manager makes the sheet belong to this fragment.
            sheet.show(fragment.childFragmentManager, "autoReload")
        }

        fun launchOverviewFor(fragment: EditCardFragment) {
            // Opens the payment methods overview; the card is not passed along.
            fragment.startActivity(PaymentMethodsActivity.newIntent(fragment.requireContext(), PaymentScreen.OVERVIEW))
        }

        /** The transfer sheet: the whole balance moves to another card, as far as its limit allows. */
        fun showTransferSheetFor(fragment: EditCardFragment) {
            val card = fragment.card ?: return
            // A null cardId becomes an empty string. The flag is true for a zero, negative or null
            // balance, for example null counts as 0.0 and gives true.
            TransferBalanceBottomSheet.newInstance(card.cardId.orEmpty(), (card.balance ?: 0.0) <= 0.0).apply {
                setListener(object : TransferBalanceBottomSheet.BalanceListener {
                    // `.let { }` drops the refresh result so the override returns Unit.
                    override fun onRefresh() = fragment.viewModel.refreshCards(true).let { }

                    // The reported balance and currency are not used; the refreshed card reaches
                    // the screen through cardStream.
                    override fun onBalanceUpdated(zeroBalance: Boolean, balance: Double, currencyCode: String) {
                        fragment.viewModel.refreshCards(true)
                    }
                })
            }.show(fragment.childFragmentManager, "transfer")
        }

        fun setPrimaryCard(fragment: EditCardFragment) {
            // The result arrives through refreshSignal, and because removing is false that refresh
            // does not close the screen.
            fragment.viewModel.makePrimary()
        }
    }
}

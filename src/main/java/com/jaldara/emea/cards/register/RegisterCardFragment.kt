package com.jaldara.emea.cards.register

import com.jaldara.emea.base_kmm.data.vo.Card
import common.CardFormType
import common.R

class RegisterCardFragment : EditableCardFragment() {
    companion object {
        fun getBufferSize() = RegisterCardFragment()

        private fun setupPrimaryButtonFor(fragment: RegisterCardFragment) = fragment.setupPrimaryButton()

        private fun trackCardFor(fragment: RegisterCardFragment, card: Card) = fragment.trackCard(card)
    }

    private val formType: CardFormType = CardFormType.Register

    override fun getTagName(): String = getString(R.string.register_card_title)
    override fun getContentFragment(): CardFormType = formType

    override fun observeLiveData() {
        super.observeLiveData()

        // Tied to viewLifecycleOwner, so these observers stop when the view is destroyed.
        viewModel.cardRegistered().observe(viewLifecycleOwner) { trackCardFor(this, it) }
        viewModel.registrationCompleted().observe(viewLifecycleOwner) { setupPrimaryButtonFor(this) }
        // The primary button stays disabled while loading and is re-enabled on any other state.
        viewModel.loadingState()
            .observeEvent(viewLifecycleOwner) {
                when {
                    it.isLoading() -> disablePrimaryButton()
                    else -> enablePrimaryButton()
                }
            }
    }

    private fun trackCard(card: Card) {
        // A null card number is tracked as an empty string, so the event is still sent.
        viewModel.trackEvent("ADSC", card.cardNumber.orEmpty())
        draw?.onComplete()
    }

    private fun setupPrimaryButton() = draw?.onComplete()
}

/*
 * Fragment for registering a card that reacts to its view model. A received card sends an ADSC
 * parameter and finishes the footer screen, any status update also finishes it, and progress
 * toggles the primary button.
 */
package com.jaldara.emea.cards.register

import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.uk.R

class RegisterCardFragment : EditableCardFragment() {
    companion object {
        /**
         * Builds a new fragment instance on every call.
         */
        fun getBufferSize() = RegisterCardFragment()

        private fun setupPrimaryButtonFor(fragment: RegisterCardFragment) = fragment.setupPrimaryButton()

        private fun trackCardFor(fragment: RegisterCardFragment, card: Card) = fragment.trackCard(card)
    }

    override fun getTagName(): String = getString(R.string.register_card_title)

    override fun observeLiveData() {
        super.observeLiveData()

        // Observers bound to viewLifecycleOwner stop when the view is destroyed.
        viewModel.cardData.observe(viewLifecycleOwner) { trackCardFor(this, it) }
        viewModel.status.observe(viewLifecycleOwner) { setupPrimaryButtonFor(this) }
        viewModel.progress
            .observe(viewLifecycleOwner) {
                // While progress is true the button stays disabled, so it cannot be pressed again
                // mid-request.
                when {
                    it -> disablePrimaryButton()
                    else -> enablePrimaryButton()
                }
            }
    }

    private fun trackCard(card: Card) {
        // A null card number is sent as an empty string.
        viewModel.sendParam("ADSC", card.cardNumber.orEmpty())
        getFooterContainer()?.finishScreen()
    }

    private fun setupPrimaryButton() = getFooterContainer()?.finishScreen()
}

/*
 * Registers a physical card by number and PIN, saves it, marks the loading state dirty and records
 * an analytics event, in that order, then returns the registered card.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.Card

class PhysicalCardAdder(
    private val cardRepository: CardRepository,
    private val loadingState: LoadingState,
    private val analytics: Analytics
) {
    /**
     * Any input other than a CardInput throws ClassCastException.
     */
    suspend fun execute(input: Any?): Any? {
        return addCard(input as CardInput)
    }

    suspend fun addCard(cardInput: CardInput): Card {
        val cardNumber = cardInput.cardNumber
        val cardPin = cardInput.pin
        val card = cardRepository.registerCard(
            cardNumber,
            cardPin
        )
        cardRepository.saveCard(card)
        // Runs only after the card is saved; if registerCard or saveCard throws, the dirty flag
        // and the event are both skipped.
        loadingState.setDirty(true)
        analytics.trackEvent("card_physical_added")
        return card
    }
}

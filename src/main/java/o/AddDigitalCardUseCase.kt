/*
 * Registers a new digital card through the repository, stores it, logs an analytics event and
 * marks the loading state dirty, then returns the card.
 */
package o

import app.Analytics
import app.CardRepository
import app.LoadingState
import com.jaldara.emea.base_kmm.data.vo.Card

public class AddDigitalCardUseCase(private val cardRepository: CardRepository, private val loadingState: LoadingState, private val analytics: Analytics) {

    suspend fun addCard(unit: Unit?): Card {
        val card = cardRepository.registerDigitalCard()
        cardRepository.storeCard(card)
        analytics.trackEvent("card_digital_added")
        loadingState.setDirty(true)
        return card
    }
}

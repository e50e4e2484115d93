package o

import app.Analytics
import app.CardRepository
import app.LoadingState
import com.jaldara.emea.base_kmm.data.vo.Card

public class AddDigitalCardUseCase(private val spans: CardRepository, private val target: LoadingState, private val logger: Analytics) {

    suspend fun loadCard(unit: Unit?): Card {
        // If fetch or store throws, nothing is logged and the dirty flag stays unchanged.
        val card = spans.fetchCard()
        spans.storeCard(card)
        logger.trackEvent("card_digital_added")
        target.setDirty(true)
        return card
    }
}

package o

import com.jaldara.emea.base_kmm.data.vo.Card

public class AddDigitalCardUseCase(private val spans: CardRepository, private val target: DirtyFlag, private val logger: MapsInitializer): UseCase {

    override suspend fun renderAsync(o: Any?): Any? = loadCard(o as Unit?)

    suspend fun loadCard(unit: Unit?): Card {
        // If fetch or store throws, nothing is logged and the dirty flag stays unchanged.
        val card = spans.fetchCard() as Card
        spans.storeCard(card)
        logger.logEvent("card_digital_added")
        target.setDirty(true)
        return card
    }
}

/*
 * Wraps CardRepository card reads as use cases: a one-shot suspend fetch, and a Flow for one card
 * id.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.Card
import kotlinx.coroutines.flow.Flow

class GetCardUseCase(private val cardRepository: CardRepository) : UseCase<Unit?, Card> {

    class ObserveCardUseCase(private val spans: CardRepository) : FlowUseCase<String, Flow<Card>> {
        override fun query(cardId: String) = spans.observeCard(cardId)
    }

    /**
     * params is ignored, so null and Unit make the same call.
     */
    override suspend fun execute(params: Unit?) = cardRepository.getCard()
}

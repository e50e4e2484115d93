/*
 * Pairs a link URL with a session-id request body, and nests a use case that saves one card, then
 * rewrites the card list.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import o.SuspendUseCase

data class ReloadPutSessionIdUseCaseParam(
    val hrefUrl: String,
    val data: DeviceDataSessionIdRequestDTO) {

    class SaveCardUseCase(private val cardRepository: CardRepository) : SuspendUseCase<Card?, Unit> {
        override suspend fun execute(card: Card?) {
            cardRepository.saveCard(card)
            // getCards runs after saveCard, so the list written back is read after that single
            // save.
            cardRepository.saveCards(cardRepository.getCards())
        }
    }
}

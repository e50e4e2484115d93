package app

import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.base_kmm.data.vo.CardBalanceDTO
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class RefreshCardsUseCaseImpl(
  private val cardRepository: CardRepository,
  private val balanceService: CardBalanceService
) : RefreshCardsUseCase {
  override suspend fun refreshCards(params: RefreshCardsUseCase.Params) {
    // load cards
    val cards = cardRepository.loadCards()
    val balances = mutableMapOf<String, CardBalanceDTO>()
    // delete every stored card id that has no matching card in the loaded list
    cardRepository.loadCardIds().forEach { cardID ->
      if (cards.none { it.cardId == cardID }) {
        cardRepository.deleteUnlistedCard(cardID)
      }
    }
    // 900000 ms is 15 minutes. A forced refresh skips cards whose balance date falls within that
    // window. Every card is skipped while disconnected.
    cards.forEach { card ->
      // only refresh if connected and: (force = true and lastUpdateAt is > 15 minutes) or force = false
      if ((params.forceRefresh() && (card.balanceDate ?: 0L) > Clock.System.now().toEpochMilliseconds() - 900000) ||
        !params.isConnected()) {
        return@forEach
      }
      // Cards without an id are left unrefreshed.
      val cardId = card.cardId ?: return@forEach
      val balance = balanceService.loadBalance(cardId)
      balances[cardId] = balance
    }
    // Saves the whole loaded list, skipped cards included, with the balances fetched above.
    cardRepository.saveCards(cards.map { card -> balances[card.cardId]?.let { card.withBalance(it) } ?: card })
  }

  override fun schedule() {
    super.schedule()
  }

}

/** The card with a fetched balance and its date. */
fun Card.withBalance(balance: CardBalanceDTO): Card = copy(
  balance = balance.balance,
  balanceDate = runCatching { Instant.parse(balance.balanceDate).toEpochMilliseconds() }.getOrDefault(balanceDate ?: 0L),
  balanceCurrencyCode = balance.balanceCurrencyCode ?: balanceCurrencyCode
)

interface RefreshCardsUseCase {
  class Params(private val force: Boolean, private val connected: Boolean = true) {
    fun forceRefresh() = force
    fun isConnected() = connected
  }

  suspend fun refreshCards(params: Params)

  fun schedule() {}
}

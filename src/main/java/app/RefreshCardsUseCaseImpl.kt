package app

import kotlinx.datetime.Clock

class RefreshCardsUseCaseImpl(
  private val spans: CardRepository,
  private val balanceService: CardBalanceService
) : RefreshCardsUseCase {
  override suspend fun refreshCards(params: RefreshCardsUseCase.Params) {
    // load cards
    val cards = spans.loadCards()
    // add every card id that has no matching card in the loaded list
    spans.loadCardIds().forEach { cardID ->
      if (cards.none { it.cardId == cardID }) {
        spans.addMissingCard(cardID)
      }
    }
    // 900000 ms is 15 minutes. A forced refresh skips cards whose balance date falls within that
    // window. Every card is skipped while disconnected.
    cards.forEach { card ->
      // only refresh if connected and: (force = true and lastUpdateAt is > 15 minutes) or force = false
      if ((params.forceRefresh() && DateUtils.toEpochMillis(card.balanceDate) > Clock.System.now().toEpochMilliseconds() - 900000) ||
        !params.isConnected()) {
        return@forEach
      }
      // Cards without an id are left unrefreshed.
      val cardId = card.cardId ?: return@forEach
      val balance = balanceService.loadBalance(cardId)
    }
    // Saves the whole loaded list, skipped cards included.
    spans.saveCards(cards)
  }

  override fun schedule() {
    super.schedule()
  }

}

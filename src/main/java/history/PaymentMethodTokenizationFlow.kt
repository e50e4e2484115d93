/*
 * Reads the stored payment history, fills in missing card nicknames from the saved cards, adds
 * store names looked up by store number, and saves the result back. Each step in execute takes the
 * list from the step before. An empty history is not saved, and an analytics event is sent
 * instead.
 */
package history

class PaymentMethodTokenizationFlow(
    private val paymentHistoryRepository: PaymentHistoryRepository,
    private val cardRepository: CardRepository,
    private val getNearbyStoresUseCase: GetNearbyStoreUseCase,
    private val analyticsTracker: AnalyticsTracker
) : UseCase<Unit> {

    override suspend fun execute(params: Unit) {
        val history = paymentHistoryRepository.getPaymentHistory()
        val withCardNames = fillCardNicknames(history)
        val withStoreNames = fillStoreNames(withCardNames)
        // Both fill steps return an empty list unchanged, so this branch runs only when the stored
        // history was empty.
        if (withStoreNames.isEmpty()) {
            analyticsTracker.trackWithDefault(AnalyticsEvent.STORE_HISTORY)
            return
        }
        paymentHistoryRepository.savePaymentHistory(withStoreNames)
    }

    // Gives each payment card without a nickname the nickname of the matching saved card
    private suspend fun fillCardNicknames(tokens: List<TokenItem>): List<TokenItem> {
        if (tokens.isEmpty()) {
            return tokens
        }

        val cards = cardRepository.getCards()
        return tokens.map { token ->
            val cardNumber = token.card?.cardNumber
            val nickname = token.card?.nickname
            if (isValidCardNumber(cardNumber) && nickname.isNullOrBlank()) {
                // Changes the token's card in place, and sets an empty nickname when no saved card
                // has the same number.
                token.card?.let { card ->
                    card.nickname = cards.firstOrNull { it.cardNumber == cardNumber }?.nickname ?: ""
                }
            }
            token
        }
    }

    // Looks up the store name for every payment that carries a store number
    private suspend fun fillStoreNames(tokens: List<TokenItem>): List<TokenItem> {
        if (tokens.isEmpty()) {
            return tokens
        }

        return tokens.map { token ->
            val storeNumber = token.purchase?.storeNumber?.toString()
            if (storeNumber != null) {
                // Makes one store lookup per token that has a store number, passing that number as
                // text paired with false.
                token.copy(
                    purchase = token.purchase?.copy(
                        storeName = getNearbyStoresUseCase.getStore(Pair(storeNumber, false)).storeName
                    )
                )
            } else {
                token
            }
        }
    }
}

/*
 * Serves a ChallengeConfirmationDTO request by fetching its CardBalanceDTO. When that balance
 * carries a card id, it also fetches that card before returning the balance.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.CardBalanceDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO

class RoundCap (private val balanceFetcher: BalanceFetcher, private val reloadFetcher: ReloadFetcher) : MapsInitializer.Renderer<ChallengeConfirmationDTO, CardBalanceDTO> {
    override fun asInterface() = super.asInterface()

    override suspend fun onGetStatsCompleted(request: ChallengeConfirmationDTO): CardBalanceDTO = loadBalance(request)

    suspend fun loadBalance(dto: ChallengeConfirmationDTO): CardBalanceDTO {
        val balance = balanceFetcher.fetchBalance(dto)
        // The fetched card is discarded. A null cardId skips the second call, and the balance is
        // returned either way.
        balance.cardId?.let { cardId ->
            reloadFetcher.fetchCard(cardId)
        }
        return balance
    }
}

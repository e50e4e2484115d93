/*
 * Serves a StampStyle request by fetching a ReloadChallengePossibilityDTO built from two of its
 * values. Only when no challenge is present and the card balance has a card id does it also fetch
 * that card, and the possibility is returned unchanged on every path.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.ReloadChallengePossibilityDTO

class RuntimeRemoteException(private val balanceFetcher: BalanceFetcher, private val reloadFetcher: ReloadFetcher) : MapsInitializer.Renderer<StampStyle, ReloadChallengePossibilityDTO> {
    override fun asInterface() = super.asInterface()

    override suspend fun onGetStatsCompleted(request: StampStyle): ReloadChallengePossibilityDTO = asInterface(request)

    suspend fun asInterface(amount: StampStyle): ReloadChallengePossibilityDTO {
        val possibility = balanceFetcher.fetchPossibility(amount.asInterface(), amount.IPackageStatsObserver())
        // A non-null challenge returns at once, so no card fetch happens.
        possibility.challenge?.let {
            return possibility
        }

        // A null cardBalance or cardId takes the elvis return, which yields the same object as the
        // fall-through.
        possibility.cardBalance?.cardId?.let { cardId ->
            reloadFetcher.fetchCard(cardId)
        } ?: return possibility

        return possibility
    }
}

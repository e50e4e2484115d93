/*
 * Loads favourites through the content query when the feature flag is on and then hands the
 * result, or null, to the remote source for saving.
 */
package o

import kotlinx.coroutines.CoroutineScope

internal class FavouritesSyncLambda(private val orderRepository: OrderRepositoryImpl) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any exception from the flag read, the query or the save is caught and discarded.
        runCatching {
            val response = if (OrderRepositoryImpl.getFeatureFlag(orderRepository).read()) {
                OrderRepositoryImpl.getContentQuery(orderRepository).execute()
            } else {
                null
            }

            OrderRepositoryImpl.getRemoteSource(orderRepository).saveFavourites(response)
        }
    }
}

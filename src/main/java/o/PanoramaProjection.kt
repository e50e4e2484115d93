/*
 * Returns the store-list flow with every emission sorted read-first and given fresh metadata.
 */
package o

import kotlinx.coroutines.flow.Flow

class PanoramaProjection(
    private val configStore: ConfigStore,
) : UseCase<Unit, Flow<NearbyStoreList>> {
    override fun execute(params: Unit): Flow<NearbyStoreList> =
        SortedStoresFlow(configStore.storeListFlow())
}

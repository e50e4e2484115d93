/*
 * Exposes the selected-store flow, optionally sorted with read stores first, and skips any
 * emission equal to the previous one under NearbyStoreList equality.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class NearbyStoreFilter(
    private val configStore: ConfigStore,
) : UseCase<Boolean, Flow<NearbyStoreList>> {
    override fun execute(sorted: Boolean): Flow<NearbyStoreList> =
        ConditionalSortFlow(configStore.getSelectedStoreFlow, sorted)
            .distinctUntilChanged()
}

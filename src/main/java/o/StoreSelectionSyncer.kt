/*
 * Chains store-selection syncs through the repository's shared scopeJob: each call waits for the
 * previous job, then launches a SelectedStoreSync and stores it as the new scopeJob. replaceChoice
 * separately sets isChoice on matching stores in two flows.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Joins the previously running job and launches the sync of a single store selection.
 */
internal class StoreSelectionSyncer(
    private val repository: StoresRepository,
    private val store: NearbyStore,
) {
    suspend fun syncSelection(scope: CoroutineScope) {
        // Waiting first keeps syncs running one after another, in call order; a null scopeJob
        // means there is nothing to wait for.
        repository.scopeJob?.join()
        val syncJob = scope.launch {
            SelectedStoreSync(store, repository).sync()
        }
        repository.scopeJob = syncJob
    }

    // Sets isChoice on the store with the same id in both store flows.
    internal fun NearbyStore.replaceChoice(isChoice: Boolean) {
        repository.storesFlow.apply {
            while (true) {
                val prev = value
                val replaced = prev.stores.map {
                    if (it.storeId != this@replaceChoice.storeId) it
                    else it.copy(isChoice = isChoice)
                }
                // compareAndSet fails if another writer changed the value after it was read, so
                // the loop rereads and rebuilds until the write succeeds.
                if (compareAndSet(prev, prev.copy(stores = replaced))) break
            }
        }
        repository.selectedStoresFlow.apply {
            while (true) {
                val prev = value
                val replaced = prev.stores.map {
                    if (it.storeId != this@replaceChoice.storeId) it
                    else it.copy(isChoice = isChoice)
                }
                if (compareAndSet(prev, prev.copy(stores = replaced))) break
            }
        }
    }
}

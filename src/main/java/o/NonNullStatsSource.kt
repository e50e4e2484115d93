package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class NonNullStatsSource(private val store: StoreLocatorSource) : UseCase<Unit, Flow<Store>> {
    /**
     * Null stores are dropped, so collectors see nothing until a store is present.
     */
    override fun execute(input: Unit): Flow<Store> = store.observeStores().filterNotNull()
}

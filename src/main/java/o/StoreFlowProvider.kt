/*
 * Provides the repository's selectedStoreFlow as this flow source, and the Unit argument is not
 * used.
 */
package o

import kotlinx.coroutines.flow.StateFlow

/**
 * Description：store数据
 */
class StoreFlowProvider(private val repository: StoreRepository2):FlowSource<Unit,StateFlow<StoreHolder>> {

    override fun getFlow(source: Unit): StateFlow<StoreHolder> = repository.selectedStoreFlow

}

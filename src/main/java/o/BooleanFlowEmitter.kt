/*
 * Applies applyFlag with the given enabled value to the store's storeSource flow and forwards each
 * resulting state into the caller's collector.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class BooleanFlowEmitter(
    private val store: StoreCollectionResult
) {
    suspend fun invoke(
        collector: FlowCollector<StoreState<LatLngDTO?>>,
        enabled: Boolean
    ) {
        val baseFlow = store.storeSource
        val flagFlow = baseFlow.applyFlag(enabled)
        // Suspends until the flagged flow completes.
        collector.emitAll(flagFlow)
    }
}

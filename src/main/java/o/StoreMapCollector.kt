/*
 * Maps each StoreHolder emitted upstream to its store() and passes that NearbyStore downstream,
 * one for one.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import kotlinx.coroutines.flow.FlowCollector

class StoreMapCollector(private val downstream: FlowCollector<NearbyStore>) :
    FlowCollector<StoreHolder> {
    override suspend fun emit(value: StoreHolder) {
        downstream.emit(value.store())
    }
}

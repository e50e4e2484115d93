package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import kotlinx.coroutines.flow.FlowCollector

// Passes on the nearby store's flag, or null when the holder has no store.
internal class CollectorWrapper(private val collector: FlowCollector<Boolean?>)
    : FlowCollector<StoreHolder> {

    override suspend fun emit(value: StoreHolder) {
        val store: NearbyStore? = value.nearbyStore()
        // Emits null rather than skipping, so every holder yields exactly one downstream value.
        collector.emit(store?.isAvailable)
    }

}

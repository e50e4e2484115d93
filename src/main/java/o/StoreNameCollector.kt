package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import kotlinx.coroutines.flow.FlowCollector

class StoreNameCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<NearbyStore?> {
    /**
     * Null store or name emits ""; a name without "-" emits whole.
     */
    override suspend fun emit(value: NearbyStore?) {
        // Part before the first "-", or an empty string when there is none.
        downstream.emit(value?.name?.split("-")?.get(0) ?: "")
    }
}

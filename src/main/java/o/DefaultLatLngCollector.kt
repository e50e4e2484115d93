package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import kotlinx.coroutines.flow.FlowCollector

// Forwards only locations flagged as the default location.
internal class DefaultLatLngCollector(private val collector: FlowCollector<LatLngDTO>) : FlowCollector<LatLngDTO> {
    override suspend fun emit(value: LatLngDTO) {
        // Other locations are dropped, not buffered, so downstream sees only default locations.
        if (value.isDefault()){
            collector.emit(value)
        }
    }
}

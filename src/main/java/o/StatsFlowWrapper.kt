/*
 * Wraps a location flow so every collection passes each value through a StatsCollector around the
 * caller's collector.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatsFlowWrapper(
    private val source: Flow<LatLngDTO>
) : Flow<LatLngDTO> {
    override suspend fun collect(collector: FlowCollector<LatLngDTO>) {
        source.collect(StatsCollector(collector))
    }
}

/*
 * A cold flow that emits, for each upstream settings value, whether it is enabled for the given
 * map request.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.appsettings.MarketAppSettingsDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsFlow(
    private val stateCopy: Flow<MarketAppSettingsDTO>,
    private val map: MapRequest
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        stateCopy.collect(object : FlowCollector<MarketAppSettingsDTO> {
            override suspend fun emit(value: MarketAppSettingsDTO) {
                // Emits one Boolean per upstream value; repeated results are not filtered.
                collector.emit(value.isEnabledFor(map))
            }
        })
    }
}

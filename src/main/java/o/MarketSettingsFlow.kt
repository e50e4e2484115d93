/*
 * Presents a Realm results-change flow as a flow of market settings DTOs. Each collect call
 * subscribes to the source and passes every change through a new MarketSettingsCollector.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.appsettings.AppSettingsMarketEntity
import com.jaldara.emea.base_kmm.data.vo.appsettings.MarketAppSettingsDTO
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarketSettingsFlow(
    private val source: Flow<ResultsChange<AppSettingsMarketEntity>>
) : Flow<MarketAppSettingsDTO> {
    override suspend fun collect(collector: FlowCollector<MarketAppSettingsDTO>) {
        source.collect(MarketSettingsCollector(collector))
    }
}

/*
 * Turns Realm change notifications on market settings rows into DTO emissions. Each change's first
 * row goes through toDto and is passed downstream with an unchecked cast to T.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.appsettings.AppSettingsMarketEntity
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.FlowCollector

internal class MarketSettingsCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ResultsChange<AppSettingsMarketEntity>> {
    override suspend fun emit(value: ResultsChange<AppSettingsMarketEntity>) {
        // Only the first row is used; an empty result emits nothing.
        val entity = value.list.firstOrNull() ?: return
        // This runs on every change notification, so each update to the first row emits a new DTO.
        val dto = entity.toDto()
        @Suppress("UNCHECKED_CAST")
        downstream.emit(dto as T)
    }
}

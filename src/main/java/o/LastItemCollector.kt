/*
 * Forwards the last menu of every Realm results change to a wrapped downstream collector.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.FlowCollector

internal class LastItemCollector(
    private val downstream: FlowCollector<MenuEntity?>
) : FlowCollector<ResultsChange<MenuEntity>> {
    override suspend fun emit(value: ResultsChange<MenuEntity>) {
        // Taking the last element means an empty result set emits null.
        downstream.emit(value.list.lastOrNull())
    }
}

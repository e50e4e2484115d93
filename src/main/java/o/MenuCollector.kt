/*
 * Wraps a downstream collector, converting each emitted MenuEntity list with toOrderMenuViewData
 * element by element before forwarding it; an empty list is forwarded as an empty list.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import kotlinx.coroutines.flow.FlowCollector

class MenuCollector(
    private val collector: FlowCollector<List<com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData>>
): FlowCollector<List<MenuEntity>> {

    override suspend fun emit(value: List<MenuEntity>) {
        collector.emit(value.map { it.toOrderMenuViewData() })
    }
}

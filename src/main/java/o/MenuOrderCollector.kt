/*
 * Forwards each MenuEntity list to the downstream collector after mapping every element with
 * toViewData, keeping list order; OrderMenuMappedFlow uses it for collection.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import kotlinx.coroutines.flow.FlowCollector

class MenuOrderCollector(
    private val collector: FlowCollector<List<com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData>>
): FlowCollector<List<MenuEntity>> {

    override suspend fun emit(value: List<MenuEntity>) {
        collector.emit(value.map { it.toViewData() })
    }
}

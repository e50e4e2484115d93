package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted list of menu entities to view data and forwards it downstream.
class MenuEntityCollector(private val collector: FlowCollector<List<OrderMenuViewData>>) : FlowCollector<List<MenuEntity>> {

    override suspend fun emit(p: List<MenuEntity>) {
        // An empty entity list is forwarded as an empty list, not skipped.
        val viewDataList = p.map { it.toViewData() }
        // Suspends until downstream handles the list, keeping upstream order.
        collector.emit(viewDataList)
    }
}

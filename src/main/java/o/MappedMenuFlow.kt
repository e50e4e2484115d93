package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Exposes the menu entity flow as a flow of view data lists.
class MappedMenuFlow(private val source: Flow<List<MenuEntity>>) : Flow<List<OrderMenuViewData>> {

    /**
     * Nothing runs until collected; each call collects the source anew with a wrapping collector.
     */
    override suspend fun collect(collector: FlowCollector<List<OrderMenuViewData>>) {
        source.collect(MenuEntityCollector(collector))
    }
}

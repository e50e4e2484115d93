/*
 * Flow that, on each collect, subscribes upstream with a MenuOrderCollector, so every emitted
 * MenuEntity list reaches the caller mapped through toViewData rather than toOrderMenuViewData.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderMenuMappedFlow(
    private val upstream: Flow<List<MenuEntity>>
): Flow<List<com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData>> {

    override suspend fun collect(collector: FlowCollector<List<com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData>>) {
        upstream.collect(o.MenuOrderCollector(collector))
    }
}

/*
 * Each collect call subscribes to the upstream MenuEntity flow through a new MenuCollector that
 * wraps the caller's collector, so conversion runs once for each emission and waits on the
 * downstream emit.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MenuMappedFlow(
    private val upstream: Flow<List<MenuEntity>>
): Flow<List<com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData>> {

    override suspend fun collect(collector: FlowCollector<List<com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData>>) {
        upstream.collect(o.MenuCollector(collector))
    }
}

/*
 * Turns a nullable-menu flow into a menu-list flow, where each collect wraps the collector in
 * MenuListCollector, which does the mapping.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MenuListFlow(
    private val source: Flow<MenuEntity?>,
) : Flow<List<MenuEntity>> {
    override suspend fun collect(collector: FlowCollector<List<MenuEntity>>) {
        source.collect(MenuListCollector(collector))
    }
}

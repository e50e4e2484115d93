/*
 * Presents a menu entity flow as a product flow: collecting it collects the source through
 * MenuEntityCollector, converting each value.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MenuEntityFlow(
    private val source: Flow<MenuEntity?>,
) : Flow<Product?> {

    override suspend fun collect(collector: FlowCollector<Product?>) {
        source.collect(MenuEntityCollector(collector))
    }
}

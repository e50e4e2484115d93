/*
 * Wraps a product collector so it accepts menu entities, converting each with toProduct and
 * forwarding null as null.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.Product
import kotlinx.coroutines.flow.FlowCollector

class MenuEntityCollector(
    private val collector: FlowCollector<Product?>,
) : FlowCollector<MenuEntity?> {

    override suspend fun emit(value: MenuEntity?) {
        val product = value?.toProduct()
        collector.emit(product)
    }
}

/*
 * Rewrites each incoming cart item, copying the option id of the item currently held in the state
 * flow onto section items of the same product.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class StatsCollector(private val collector: FlowCollector<CartItem>, private val flow: MutableStateFlow<CartItem?>) : FlowCollector<CartItem> {
    override suspend fun emit(value: CartItem) {
        // Items matching the current item's product take over its option id
        val currentItemDetails = flow.value?.details
        // With a null state value, currentItemDetails is null and every item passes through
        // unchanged.
        val sections = value.sections.map { section ->
            section.copy(items = section.items.map { item ->
                if (currentItemDetails != null && ProductId.isSameProduct(item.productId, currentItemDetails.productId)) {
                    item.withOptionId(currentItemDetails.optionId)
                } else item
            })
        }
        // The state is read once per emission, so an item this emit stores becomes the reference
        // for the next one.
        collector.emit(value.copy(sections = sections))
    }
}

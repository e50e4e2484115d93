/*
 * Wraps a downstream collector so each FavouriteProduct list is converted element by element with
 * toViewData before being forwarded, keeping list order.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.FavouriteProduct

import kotlinx.coroutines.flow.FlowCollector

class FavouriteProductsCollector(
    private val collector: FlowCollector<List<com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData>>
): FlowCollector<List<FavouriteProduct>> {

    override suspend fun emit(value: List<FavouriteProduct>) {
        collector.emit(value.map { it.toViewData() })
    }
}

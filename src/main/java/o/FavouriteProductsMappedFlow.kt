/*
 * Mapped flow that does no work until collect is called; each collect subscribes upstream through
 * a new FavouriteProductsCollector, which converts every upstream list and passes it on in order.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.FavouriteProduct

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavouriteProductsMappedFlow(
    private val upstream: Flow<List<FavouriteProduct>>
): Flow<List<com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData>> {

    override suspend fun collect(collector: FlowCollector<List<com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData>>) {
        upstream.collect(o.FavouriteProductsCollector(collector))
    }
}

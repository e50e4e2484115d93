/*
 * A cold flow that turns product detail responses into nullable cart items by routing each source
 * emission through ProductFilterCollector.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CustomisedFlow(
    private val source: Flow<ProductDetailsResponse>,
    private val viewModel: CustomisationViewModel
) : Flow<CartItem?> {
    /**
     * Each collection re-collects the source, so the view-model side effects run again for every
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<CartItem?>) {
        source.collect(ProductFilterCollector(collector, viewModel))
    }
}

/*
 * Collects the view model's event stream in a coroutine launched for the fragment and closes the
 * fragment on a dismiss event. Each emitted event goes to a collector bound to that fragment.
 */
package com.jaldara.emea.order.productdetail.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import o.ProductDetailViewModel.ProductDetailEvent

// Coroutine block that collects the view model's event stream for the fragment.
internal fun productDetailEventsBlock(fragment: ProductDetailFragment): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.events.collect(ProductDetailFlowLambda(fragment))
}

private class ProductDetailFlowLambda( private val fragment: ProductDetailFragment,
): FlowCollector<ProductDetailEvent> {
    override suspend fun emit(value: ProductDetailEvent) {
        return with(fragment) {
            // Only Dismiss is acted on; every other event passes with no effect.
            if (value == ProductDetailEvent.Dismiss) {
                dismiss()
            }
        }
    }
}

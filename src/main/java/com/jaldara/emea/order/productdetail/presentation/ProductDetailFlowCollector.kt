/*
 * Collects customisation view-model updates from a flow and hands each one, in emission order, to
 * the fragment's applyUpdate.
 */
package com.jaldara.emea.order.productdetail.presentation

import kotlinx.coroutines.flow.FlowCollector
import o.CustomisationViewModel

class ProductDetailFlowCollector(private val fragment: ProductDetailFragment) :
    FlowCollector<CustomisationViewModel.Update> {
    override suspend fun emit(value: CustomisationViewModel.Update) {
        fragment.applyUpdate(value)
    }
}

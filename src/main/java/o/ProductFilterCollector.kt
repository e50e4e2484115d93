/*
 * For each product response, it updates the variant lookup, builds a cart item, conditionally
 * selects it, refreshes state, then emits downstream.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

// Applies the customised product to the mapper's cart item and forwards the result downstream.
class ProductFilterCollector(
    private val downstream: FlowCollector<CartItem?>,
    private val viewModel: CustomisationViewModel
) : FlowCollector<ProductDetailsResponse> {
    override suspend fun emit(value: ProductDetailsResponse) {
        // The lookup is set before any null checks, so it is updated even for responses without a
        // mapper.
        viewModel.setVariantLookup(value.getMapper())
        val mapper = value.getMapper()
        val product = value.getCustomisedProduct()
        // A missing mapper or cart item makes the result null, and the apply block then skips all
        // view-model updates.
        val cartItem = mapper?.getCartItem()?.applyTo(product)
            .apply {
                if (this != null) {
                    // Selection happens only when applyCartItem returns true, but refreshState
                    // runs for every non-null item.
                    if (viewModel.applyCartItem(this)) {
                        viewModel.selectItem(this.details)
                    }
                    viewModel.refreshState()
                }
            }
        // Null is still emitted, so collectors also see responses that produced no cart item.
        downstream.emit(cartItem)
    }
}

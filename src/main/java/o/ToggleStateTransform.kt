/*
 * Turns a cart item into a stream of Selected and Unselected states by loading its customised
 * product and watching the selection repository for it, then forwards that stream to the caller's
 * collector.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

class ToggleStateTransform(
    private val viewModel: CustomisationViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<UiState>, cartItem: CartItem?) {
        // Suspends until the built flow completes; an empty flow returns at once with nothing
        // emitted.
        collector.emitAll(buildFlow(cartItem))
    }

    // Nothing is emitted without a cart item, a ready cart or item details.
    private suspend fun buildFlow(cartItem: CartItem?): Flow<UiState> {
        cartItem ?: return emptyFlow()
        
        if (!viewModel.cartState.isCartReady()) return emptyFlow()
        
        val details = cartItem.itemDetails ?: return emptyFlow()
        val customisedProduct = viewModel.loadProducts(details.customisations, details)
        
        // The product is loaded once per call, so only later selection changes produce new states.
        return ToggleStateFlow(viewModel.selectionRepository.isSelected(customisedProduct))
    }
}

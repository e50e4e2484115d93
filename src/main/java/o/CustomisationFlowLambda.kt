/*
 * Streams cart items for a cart action by observing the repository's product flow and converting
 * each response through CustomisedFlow.
 */
package o

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

class CustomisationFlowLambda(private val viewModel: CustomisationViewModel) {
    suspend fun collectWith(flowCollector: FlowCollector<CartItem?>, cartAction: CartAction) {
        // distinctUntilChanged drops consecutive equal responses, so repeated identical products
        // don't re-trigger view-model updates.
        val productFlow = viewModel.repository.observeProduct(cartAction).distinctUntilChanged()
        val customisedFlow = CustomisedFlow(productFlow, viewModel)
        flowCollector.emitAll(customisedFlow)
    }
}

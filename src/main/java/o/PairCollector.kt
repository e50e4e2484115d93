/*
 * Stores the cart state of each emitted pair in firstState and the checkout result in secondState.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

internal class PairCollector(private val actionRequest: ActionRequest) :
    FlowCollector<Pair<CartState, CheckoutResult>> {

    override suspend fun emit(value: Pair<CartState, CheckoutResult>) {
        actionRequest.firstState.value = value.first
        actionRequest.secondState.value = value.second
    }

}

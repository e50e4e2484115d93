/*
 * Feeds the view model's non-null cart items through StatsFlow into stateFlow, whose current value
 * StatsFlow reads for each item.
 */
package o

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

suspend fun collectStats(viewModel: CustomisationViewModel, stateFlow: MutableStateFlow<CartItem?>) {
    val sourceFlow = viewModel.cartFlow.filterNotNull()
    stateFlow.emitAll(StatsFlow(sourceFlow, stateFlow))
}

/*
 * Chains the view model's non-null pages through FilteredStatsFlow and StatsSnapshotFlow, then
 * pushes each snapshot into the shared state flow.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

class StatsSync(
    private val stateFlow: MutableStateFlow<ReadyEvent?>,
    private val viewModel: CustomisationViewModel
) {
    suspend fun runSuspend() {
        val pagesFlow: Flow<CartItem> = viewModel.pages.filterNotNull()
        val filteredFlow: Flow<CartItem> = FilteredStatsFlow(pagesFlow, viewModel)
        val flow: Flow<ReadyEvent.StatsSnapshot> = StatsSnapshotFlow(filteredFlow)
        // Suspends while the chain runs and sets stateFlow's value to each snapshot in turn.
        stateFlow.emitAll(flow)
    }
}

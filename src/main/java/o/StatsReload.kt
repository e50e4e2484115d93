/*
 * Clears readyEvents, runs the loader, then loads stats for id, in that order.
 */
package o

class StatsReload(val viewModel: CustomisationViewModel, val id: String) {

    suspend fun runSuspend() {
        viewModel.readyEvents.value = null
        viewModel.loader.load(Unit)
        viewModel.loadStats(id)
    }
}

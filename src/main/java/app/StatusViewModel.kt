/*
 * Combines loading and error flows into a view state, and on refresh launches a job that runs
 * three boolean checks in sequence, maps their results to one DragState and publishes it through
 * the read-only state LiveData.
 */
package app

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.combine
import o.ILocationSourceDelegate
import o.MapFragment
import o.`GoogleMap$OnMarkerDragListener`

class StatusViewModel(
    private val listener: StatusQuery,
    private val stateB: `GoogleMap$OnMarkerDragListener`,
    private val cartSync: CartSyncAction,
    config: ViewModelConfig,
    delegate: ILocationSourceDelegate
) : BaseViewModel(config, delegate) {
    // Loading and error flows merged into one view state.
    private val viewState = asState(
        combine(
            loadingFlow(),
            errorFlow(),
            { loading, error -> ViewState(loading, error) }
        )
    )
    private val mutableState = StateLiveData<DragState>()
    val state: LiveData<DragState> = mutableState
    override fun getTag(): MapFragment<ViewState> = viewState

    sealed class DragState {
        object Idle : DragState()
        object Lifted : DragState()
        object Dropped : DragState()
        object Cancelled : DragState()
    }

    fun refresh() {
        launchJob { runSync() }
    }

    private suspend fun runSync() {
        // All three checks always run, in this order, before any result is examined.
        val lifted = listener.execute(Unit)
        val cancelled = stateB.b006300630063c0063c(Unit)
        val dropped = cartSync.syncCart(Unit)
        // Cases are tested top-down: with lifted, cancelled and dropped all true the result is
        // Idle; with dropped false it is Cancelled; lifted false gives Lifted.
        val newState = when {
            lifted && !cancelled -> DragState.Dropped
            lifted && dropped -> DragState.Idle
            lifted && cancelled -> DragState.Cancelled
            else -> DragState.Lifted
        }
        mutableState.update(newState)
    }
}

package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import kotlinx.coroutines.flow.FlowCollector

/** Pushes every received store list into the view state, then signals the downstream collector. */
@Suppress("UNCHECKED_CAST")
class StatsCollector<T>(
    private val collector: FlowCollector<Unit>,
    private val action: ActionRequest
) : FlowCollector<T> {

    /**
     * Throws ClassCastException unless value is a List<NearbyStore> and action is a BaseViewModel.
     */
    override suspend fun emit(value: T) {
        (action as BaseViewModel).launchWithProgress(
            ScreenState.Content.Stores.Loaded(ListData.Stores.Page(value as List<NearbyStore>))
        )

        // Signals downstream only after the view state has been updated.
        collector.emit(Unit)
    }
}

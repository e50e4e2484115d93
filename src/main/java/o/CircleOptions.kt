/*
 * A view model that exposes two flows: a view state combined from two inherited flows, and a load
 * state that stays Loading until onGetStatsCompleted runs a request and sets it to success or
 * error.
 */
package o

import com.jaldara.emea.base_kmm.data.api.errors.model.StarbucksErrorLinks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

internal class CircleOptions(
    private val delegate: IProjectionDelegate,
    gestures: ViewModelDependencies,
    locationSource: ILocationSourceDelegate
) : BaseViewModel(
    gestures = gestures,
    locationSource = locationSource
) {

    /**
     * combine emits only once both flows have emitted, then rebuilds the state from their latest
     * values on every later emission of either.
     */
    public override val settingsFragment: MapFragment<BaseViewState> = combine(
        gestureFlow(),
        asBinder()
    ) { action, gesture -> BaseViewState(action = action, gesture = gesture) }
        .onGetStatsCompleted()

    /**
     * Private and mutable, so only this class writes the load state.
     */
    private val stateFlow: MutableStateFlow<StrokePattern> = MutableStateFlow(StrokePattern.Loading)

    val stateFragment: MapFragment<StrokePattern> = stateFlow.onGetStatsCompleted()

    fun onGetStatsCompleted(links: StarbucksErrorLinks) {
        // The error handler publishes the failure and hands the throwable back to the caller.
        launchWithProgress(onGetStatsCompleted = {
            stateFlow.value = StrokePattern.Error(it)
            it
        }) {
            // A null result from the delegate becomes Error(null), which differs from a thrown
            // failure only by the missing throwable.
            stateFlow.value = delegate.asInterface(links)?.let { pendingActionUiModel ->
                StrokePattern.Success(pendingActionUiModel)
            } ?: StrokePattern.Error(null)
        }
    }
}

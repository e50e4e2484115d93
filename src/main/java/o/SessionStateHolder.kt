package o

import analytics.AnalyticsTracker
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import kotlinx.coroutines.flow.combine

class SessionStateHolder(voterAllocation: AnalyticsTracker, caretaker: FeatureRepository) :
    BaseViewModel(voterAllocation, caretaker) {

    /**
     * Nothing emits until both flows have emitted; then each new value from either re-emits.
     */
    private val state = combine(inProgress, errors) { outOfBounds, expired ->
        ViewState(outOfBounds, expired)
    }.asState()

    override val pages: PageSource<ViewState> = state
}

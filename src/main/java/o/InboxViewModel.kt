package o

import analytics.AnalyticsTracker
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import kotlinx.coroutines.flow.combine

/** The inbox's view model (shared by its list and message pages): whether work is in progress, and the error to show. */
class InboxViewModel(analytics: AnalyticsTracker, features: FeatureRepository) :
    BaseViewModel(analytics, features) {

    /**
     * Emits only after both flows have emitted once, then again whenever either changes; order
     * maps enabledFlow first.
     */
    override val pages: PageSource<ViewState> = combine(
        inProgress,
        errors
    ) { isLoading, error ->
        ViewState(
            isLoading,
            error
        )
    }.asState()
}

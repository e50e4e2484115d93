/*
 * Turns the inherited loading and error flows into the page state this view model exposes.
 */
package o

import analytics.AnalyticsTracker
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import kotlinx.coroutines.flow.combine

class SessionStateHolder(analytics: AnalyticsTracker, features: FeatureRepository) :
    BaseViewModel(analytics, features) {

    /**
     * combine emits a new ViewState whenever either flow emits, once both have emitted.
     */
    private val state = combine(inProgress, errors) { isLoading, error ->
        ViewState(isLoading, error)
    }.asState()

    override val pages: PageSource<ViewState> = state
}

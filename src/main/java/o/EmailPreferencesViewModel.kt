package o

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import kotlinx.coroutines.flow.combine

/**
 * The email preferences screen's view model (this file and EmailPreferencesViewModel.2.kt held its two
 * pieces): loads the user's email consents and language when created, and saves what the screen
 * hands in.
 */
class EmailPreferencesViewModel(
    private val controller: UpdateEmailPreferencesUseCase,
    private val statsType: GetEmailPreferencesUseCase,
    analytics: AnalyticsTracker,
    features: FeatureRepository,
) : BaseViewModel(analytics, features) {

    private val stateFlow = MutableLiveData<EmailPreferences>()

    // Every result is delivered once.
    private val selectionFlow = EventLiveData<EmailPreferencesEvent>()

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    init {
        launchWithProgress { stateFlow.postValue(statsType.execute(Unit)) }
    }

    fun preferences(): LiveData<EmailPreferences> = stateFlow

    fun saveResult(): LiveData<EmailPreferencesEvent> = selectionFlow

    fun save(preferences: EmailPreferences) {
        // The controller call runs in the background and its result is turned into an event.
        launchWithProgress {
            val applied = controller.updateNavigation(preferences)
            // A save that asks the user to confirm by email shows an alert; any other closes.
            selectionFlow.publish(if (applied) EmailPreferencesEvent.ShowAlert else EmailPreferencesEvent.Close)
        }
    }
}

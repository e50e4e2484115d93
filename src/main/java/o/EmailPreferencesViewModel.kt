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
    private val updateEmailPreferences: UpdateEmailPreferencesUseCase,
    private val getEmailPreferences: GetEmailPreferencesUseCase,
    analytics: AnalyticsTracker,
    features: FeatureRepository,
) : BaseViewModel(analytics, features) {

    private val preferencesState = MutableLiveData<EmailPreferences>()

    // Every result is delivered once.
    private val saveEvents = EventLiveData<EmailPreferencesEvent>()

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    init {
        launchWithProgress { preferencesState.postValue(getEmailPreferences.execute(Unit)) }
    }

    fun preferences(): LiveData<EmailPreferences> = preferencesState

    fun saveResult(): LiveData<EmailPreferencesEvent> = saveEvents

    fun save(preferences: EmailPreferences) {
        // The update call runs in the background and its result is turned into an event.
        launchWithProgress {
            val applied = updateEmailPreferences.update(preferences)
            // A save that asks the user to confirm by email shows an alert; any other closes.
            saveEvents.publish(if (applied) EmailPreferencesEvent.ShowAlert else EmailPreferencesEvent.Close)
        }
    }
}

/*
 * Sends a partner number and an organisation id to the profile data source and reports the outcome
 * through partnerNumberVerified. Meanwhile, pages folds the shared inProgress and errors flows
 * into one ViewState, rebuilt whenever either flow emits once both have emitted.
 */
package o

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import kotlinx.coroutines.flow.combine

/** Partner number: sends the organisation letters and payroll number; true when saved, false when refused. */
class PartnerNumberViewModel(
    analytics: AnalyticsTracker,
    features: FeatureRepository,
    private val profile: ProfileRemoteDataSource,
) : BaseViewModel(analytics, features) {
    private val verified = EventLiveData<Boolean?>()

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    val partnerNumberVerified: LiveData<Boolean?> = verified

    fun verifyPartnerNumber(partnerNumber: String, organizationId: String) {
        // The errorCall lambda posts false. Since the event is logged and true is posted only
        // after updatePartnerNumber returns, a failing update skips both of those steps.
        launchWithProgress(errorCall = { verified.update(false); null }) {
            profile.updatePartnerNumber(partnerNumber, organizationId)
            logAnalyticsEvent(AnalyticsEvent("partner_number_added"))
            verified.update(true)
        }
    }
}

package common

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import kotlinx.coroutines.flow.combine
import o.BooleanUseCase
import o.SessionCheck

/**
 * The welcome screen's state. After the log-in or sign-up flow returns, a user with an open
 * session goes on to the onboarding (when it is still to do) or to the main screen.
 */
class WelcomeHomeViewModel(
    analytics: AnalyticsTracker,
    features: FeatureRepository,
    private val signedOut: SessionCheck,
    private val onboardingDone: BooleanUseCase,
) : BaseViewModel(analytics, features) {

    sealed class AuthState {
        object Idle : AuthState()

        /** Signed in; the onboarding is still to do. */
        object SignedIn : AuthState()

        /** Signed up; the onboarding is still to do. */
        object SignedUp : AuthState()

        /** Signed in and onboarded. */
        object Ready : AuthState()
    }

    private val mutableState = MutableLiveData<AuthState>(AuthState.Idle)
    val state: LiveData<AuthState> = mutableState

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    fun onAuthResult() {
        launch {
            val next = when {
                signedOut.execute(Unit) -> AuthState.Idle
                !onboardingDone(Unit) -> AuthState.SignedIn
                else -> AuthState.Ready
            }
            mutableState.postValue(next)
        }
    }
}

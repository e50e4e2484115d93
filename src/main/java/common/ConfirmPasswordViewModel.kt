/*
 * Checks a password the user types against the backend and reports how the check ended.
 * confirmPassword rejects a blank entry locally through the validation event. Otherwise it clears
 * that error and runs the check under launchWithProgress, whose progress and errors feed the pages
 * state. A refused-credentials failure becomes the Error state, and any other failure is passed on
 * as a screen error.
 */
package common

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.uk.R
import kotlinx.coroutines.flow.combine
import o.AccountOperations
import o.ErrorCode
import o.EventLiveData
import o.error
import o.matches
import shared.InputError

/** How the password check ended. */
enum class ConfirmPasswordState { Success, Error }

/** Confirm password: the signed-in user's password is checked by the backend before a protected step. */
class ConfirmPasswordViewModel(
    analytics: AnalyticsTracker,
    features: FeatureRepository,
    private val account: AccountOperations,
) : BaseViewModel(analytics, features) {
    private val state = EventLiveData<ConfirmPasswordState>()
    private val validation = EventLiveData<InputError>()

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    fun confirmState(): LiveData<ConfirmPasswordState> = state

    fun passwordValidation(): LiveData<InputError> = validation

    fun confirmPassword(password: String) {
        // Blank input, for example "   ", never reaches the backend.
        if (password.isBlank()) {
            validation.value = InputError(R.string.confirm_password_empty_error)
            return
        }
        // Clears any earlier blank-input error before the request starts.
        validation.value = InputError(null)
        launchWithProgress(
            errorCall = { error ->
                // A refused password is this screen's own error; anything else goes to the screen's error dialog.
                if (error is RepositoryException && error.error.matches(ErrorCode.INVALID_CREDENTIALS())) {
                    state.update(ConfirmPasswordState.Error)
                    null
                } else {
                    error
                }
            },
        ) {
            account.verifyPassword(password)
            logAnalyticsEvent(AnalyticsEvent("confirm_password"))
            // Success is set only after verifyPassword returns, so a thrown error skips both this
            // and the analytics event.
            state.update(ConfirmPasswordState.Success)
        }
    }
}

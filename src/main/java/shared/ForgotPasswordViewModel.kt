package shared

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.util.Patterns
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import com.jaldara.uk.R
import kotlinx.coroutines.flow.combine
import o.AccountOperations
import o.EventLiveData

/** What changed on the forgot-password form: the e-mail passed its check, or the reset e-mail was asked for. */
sealed class StateChange {
    object ValidInputChange : StateChange()
    object SignInStateChange : StateChange()
}

/** The error a field shows; a null text clears it. */
class InputError(@StringRes private val messageRes: Int?) {
    fun messageRes(): Int? = messageRes
}

/** Forgot password: checks the e-mail and asks the backend to send a reset link to it. */
class ForgotPasswordViewModel(
    analytics: AnalyticsTracker,
    features: FeatureRepository,
    private val account: AccountOperations,
) : BaseViewModel(analytics, features) {
    private val changes = EventLiveData<StateChange>()
    private val inputErrors = EventLiveData<InputError>()

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    fun changes(): LiveData<StateChange> = changes

    fun errors(): LiveData<InputError> = inputErrors

    fun submit(email: String) {
        val value = email.trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            inputErrors.value = InputError(R.string.forgot_password_email_error)
            return
        }
        inputErrors.value = InputError(null)
        changes.value = StateChange.ValidInputChange
        launchWithProgress(AnalyticsEvent("forgot_password")) {
            // No reset token yet: the e-mail asks for a link to be sent.
            account.resetPassword(value, "")
            changes.update(StateChange.SignInStateChange)
        }
    }
}

/** The forgot-password confirmation: nothing to load. */
class ForgotPasswordSuccessViewModel(analytics: AnalyticsTracker, features: FeatureRepository) : BaseViewModel(analytics, features) {
    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()
}

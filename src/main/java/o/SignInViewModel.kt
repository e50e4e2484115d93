package o

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import app.FeatureRepository
import com.jaldara.emea.base_kmm.utils.errors.AlertException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.uk.R
import common.CredentialField as InputField
import common.SvcEvent
import shared.AppFeature as FeatureFlag

/** Sign-in (the sign-in screen's view model): checks both fields, signs in, then offers the passcode and card prompts. */
class SignInViewModel(
    analytics: AnalyticsTracker,
    features: FeatureRepository,
    private val repository: AccountRepository,
) : BaseFormViewModel(analytics, features) {

    private val loginStates = EventLiveData<LoginState>()
    private val svcEvents = EventLiveData<SvcEvent>()

    val loginState: LiveData<LoginState>
        get() = loginStates

    fun loadingState(): EventLiveData<LoginState> = loginStates

    fun svcEvents(): LiveData<SvcEvent> = svcEvents

    fun onPromptConfirmed() = logAnalyticsEvent(AnalyticsEvent("login_card_prompt_confirmed"))

    fun signIn(
        email: String,
        password: String,
    ) {
        // Validate the email and password
        val validEmail = validateField(InputField.EMAIL, email, R.string.login_email_error)
        // Both fields are validated before the check below, so each one reports its own error even
        // when the other is also invalid.
        val validPassword = validateField(InputField.PASSWORD, password, R.string.login_password_error)

        if (validEmail and validPassword) {
            loginStates.value = LoginState.Loading
            launch(
                errorCall = { e -> handleSignInError(e) },
            ) {
                performSignIn(email, password)
                // Runs only after performSignIn returns; if sign-in throws, the event is not
                // logged.
                logAnalyticsEvent(AnalyticsEvent("sign_in"))
                val hasSvc = awaitFlag(FeatureFlag.SVCSupport)
                loginStates.update(LoginState.Loaded(hasSvc))
                svcEvents.update(SvcEvent.ShowDialog(hasSvc))
            }
        }
    }

    private suspend fun performSignIn(
        email: String,
        password: String,
    ) = repository.signIn(email, password)

    private fun handleSignInError(e: Throwable): Throwable {
        // Every failure first ends the loading state (the button is enabled again), before the error is mapped.
        loginStates.update(LoginState.Idle)
        // An IllegalStateException becomes an AlertException carrying its message; any other error
        // is returned unchanged.
        return when (e) {
            is IllegalStateException ->
                AlertException(
                    e.localizedMessage,
                )

            is RepositoryException -> {
                val isInvalidCredentials =
                    e.error.matches(
                        ErrorCode.INVALID_CREDENTIALS(),
                    )

                // Invalid credentials are also told on the form, but the same exception is
                // returned either way.
                if (isInvalidCredentials) {
                    showFormError(R.string.login_invalid_credentials)
                    e
                } else {
                    e
                }
            }

            else -> e
        }
    }
}

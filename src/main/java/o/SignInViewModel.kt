package o

import androidx.lifecycle.LiveData
import com.jaldara.emea.base_kmm.utils.errors.AlertException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException

class SignInViewModel(
    analytics: AnalyticsTracker,
    eventLogger: EventLogger,
    runBlocking: CoroutineRunner,
    remoteVault: RemoteVault,
    trustedEnvironment: Navigator,
    private val repository: AccountRepository,
) : BaseFormViewModel(analytics, eventLogger, runBlocking, trustedEnvironment, remoteVault) {

    private val liveData = StateLiveData<LoginState>()

    val loginState: LiveData<LoginState>
        get() = liveData

    fun signIn(
        email: String,
        password: String,
    ) {
        // Validate the email and password
        val validEmail = validateField(InputField.EMAIL, email, AppResources.StringIds.emailError)
        // Both fields are validated before the check below, so each one reports its own error even
        // when the other is also invalid.
        val validPassword = validateField(InputField.PASSWORD, password, AppResources.StringIds.passwordError)

        if (validEmail and validPassword) {
            launchWithProgress(
                showProgress = false,
                errorHandler = { e -> handleSignInError(e) },
                onCompleted = {
                    navigator.dismiss()
                    navigator.navigateTo(Destination.Auth.Start)
                },
            ) {
                liveData.update(LoginState.Loading)
                performSignIn(email, password)
                // Runs only after performSignIn returns; if sign-in throws, the event is not
                // logged and the state stays Loading.
                repository.logEvent(TrackingEvent.SIGN_IN)
                liveData.update(LoginState.Loaded(isFeatureEnabled(FeatureFlag.SVCSupport)))
            }
        }
    }

    private suspend fun performSignIn(
        email: String,
        password: String,
    ) = repository.signIn(email, password)

    private suspend fun handleSignInError(e: Throwable): Throwable {
        // Every failure first pops back to the start screen, before the error is mapped.
        navigator.navigateTo(Destination.Auth.Start.popUpTo())
        // An IllegalStateException becomes an AlertException carrying its message; any other error
        // is returned unchanged.
        return when (e) {
            is IllegalStateException ->
                AlertException(
                    e.localizedMessage,
                )

            is RepositoryException -> {
                val isInvalidCredentials =
                    e.errorCode().matches(
                        ErrorCode.INVALID_CREDENTIALS(),
                    )

                // Invalid credentials also open the dedicated screen, but the same exception is
                // returned either way.
                if (isInvalidCredentials) {
                    navigator.navigateTo(Destination.Auth.InvalidCredentials.popUpTo())
                    e
                } else {
                    e
                }
            }

            else -> e
        }
    }
}

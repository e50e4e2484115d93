package app

import android.content.Context
import androidx.lifecycle.LiveData

internal class SignUpViewModel(
    private val context: Context,
    private val signUpService: SignUpService,
    getUserLocationUseCase: GetUserLocationUseCase,
    getMapConfigUseCase: GetMapConfigUseCase,
    configureMapStyleUseCase: ConfigureMapStyleUseCase,
    checkPermissionUseCase: CheckPermissionUseCase,
    private val config: AppConfig,
    private val navigator: Navigator,
    setupInitialLocationUseCase: SetupInitialLocationUseCase,
) : BaseRegistrationViewModel(
    getUserLocationUseCase,
    getMapConfigUseCase,
    configureMapStyleUseCase,
    setupInitialLocationUseCase,
    checkPermissionUseCase,
) {

    private val stateHolder = StateLiveData<SignUpState>()
    val liveState = stateHolder as LiveData<SignUpState>
    private val completion = EventLiveData<Unit>()
    val loadedFlow = completion.asEventSource()
    private var loaded = false

    fun submit(registrableData: RegistrationData) {
        // Invalid input returns here with no state update, navigation event or network call.
        if (!hasValidRequirements(registrableData)) return
        val isNewsLetterEnabled = isNewsLetterEnabled(registrableData)
        if (isNewsLetterEnabled) complete() else signUp(registrableData)
    }

    private fun complete() {
        // The flag is set before the event goes out, so a handler of loadedFlow already sees it as
        // true.
        loaded = true
        completion.send(Unit)
    }

    private fun isNewsLetterEnabled(registrableData: RegistrationData) = false

    private fun signUp(
        registrableData: RegistrationData,
    ) {
        // The whole create-account round trip, including the follow-up sign-in, runs under a
        // blocking loader.
        launchWithLoading(LoadingType.Blocking.Default) {
            val userProfile = prepareProfile(registrableData)
            runCatching {
                signUpService.createAccount(userProfile)
            }.onSuccess { response ->
                if (response.user?.verificationRequired.isTrue()) {
                    navigator.onEvent(SignUpEvent.SIGN_UP_VERIFICATION)
                    stateHolder.update(SignUpState.VerificationRequired)
                } else {
                    // Sign-in runs before the success event and state are published; null
                    // credentials are passed as empty strings.
                    signIn(
                        userProfile.email ?: "",
                        userProfile.password ?: "",
                    )
                    navigator.onEvent(SignUpEvent.SIGN_UP_SUCCESS)
                    stateHolder.update(SignUpState.Success)
                }
            }.onFailure { error ->
                navigator.onError(SignUpEvent.SIGN_UP_FAILED, error.message ?: "")
                stateHolder.update(SignUpState.Failure(error))
            }
        }
    }

    private fun prepareProfile(registrableData: RegistrationData): RegistrationData {
        val mobile = context.getString(R.string.mobile_number_placeholder)
        val checked = context.getString(R.string.mobile_number_placeholder)
        // Market always comes from config and both mobile fields from the same string resource,
        // whatever the caller supplied.
        return registrableData.copy(
            market = config.marketCode,
            mobileNumber = mobile,
            confirmMobileNumber = checked,
        )
            .let {
                // Without an email domain both domain fields are cleared and email correspondence
                // is forced on; with one, the existing domain values are kept.
                if (it.hasEmailDomain) it.withEmailDomains(
                    it.emailDomain,
                    it.confirmEmailDomain,
                ) else it.withEmailDomains(
                    null,
                    null,
                ).withEmailCorrespondence(true)
            }
    }

    private fun hasValidRequirements(
        requirements: RegistrationData,
    ): Boolean {
        // Non-short-circuit: every field is validated, only the email checks stop at the first failure.
        return with(this) {
            validateChecked(
                RegistrationField.TERMS,
                requirements.termsAccepted,
            ) and
                    validateField(
                        RegistrationField.PASSWORD,
                        requirements.password.orEmpty(),
                        R.string.password_error,
                    ) and
                    validatePassword(
                        requirements.password.orEmpty(),
                    ) and
                    (validateField(
                        RegistrationField.EMAIL,
                        requirements.email.orEmpty(),
                        R.string.email_error,
                    ) &&
                            validatePattern(
                                RegistrationField.EMAIL,
                                requirements.email.orEmpty(),
                                R.string.email_format_error,
                            ) &&
                            validateEmail(
                                requirements.email.orEmpty(),
                                R.string.email_domain_error,
                            )) and
                    validateField(
                        RegistrationField.LAST_NAME,
                        requirements.lastName.orEmpty(),
                        R.string.last_name_error,
                    ) and
                    validateField(
                        RegistrationField.FIRST_NAME,
                        requirements.firstName.orEmpty(),
                        R.string.first_name_error,
                    ) and
                    validateField(
                        RegistrationField.COUNTRY,
                        requirements.country.orEmpty(),
                        R.string.country_error,
                    ) and
                    validateField(
                        RegistrationField.EMAIL_LANGUAGE,
                        requirements.emailLanguage.orEmpty(),
                        R.string.email_language_error,
                    )
        }
    }
}

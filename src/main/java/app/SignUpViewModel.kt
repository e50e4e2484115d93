/*
 * Turns the sign-up form into an account. The public signUp trims and maps the request into
 * RegistrationData and hands it to submit, which validates the form and then either publishes on
 * loadedFlow or starts the registration coroutine. That coroutine swaps in a resource mobile
 * number and calls register. On success it either reports Notice for accounts needing
 * verification, or signs in and reports Success; failures are logged and reported as Failure.
 * Results reach the screen through signUpState, while checkService and confirmService serve a
 * separate ordering-ahead step.
 */
package app

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.jaldara.uk.R
import common.ServiceType
import common.SignUpField as RegistrationField
import common.SignUpRequest
import common.SignUpState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import o.AccountOperations
import o.AccountRepository
import o.EventLiveData
import o.RegistrationData

/** Sign-up (the sign-up screen's view model): checks the form, makes the account, then signs it in. */
class SignUpViewModel(
    private val context: Context,
    analytics: AnalyticsTracker,
    private val features: FeatureRepository,
    private val signUpService: AccountOperations,
    account: AccountRepository,
) : BaseRegistrationViewModel(analytics, features, account) {

    /**
     * Backing holder for the sign-up outcome; liveState and signUpState both expose this same
     * object typed as LiveData, so observers of either see the same updates.
     */
    private val stateHolder = EventLiveData<SignUpState>()
    val liveState = stateHolder as LiveData<SignUpState>
    val signUpState: LiveData<SignUpState> get() = liveState
    private val completion = EventLiveData<Unit>()
    val loadedFlow: LiveData<Unit> = completion
    /**
     * Becomes true in complete; nothing in this class sets it back to false.
     */
    private var loaded = false

    /**
     * Email and names are trimmed but the password is passed exactly as typed, so surrounding
     * spaces count toward it; primaryConsent maps to termsApplied, secondaryConsent to
     * personalized emails and additionalConsent to general emails.
     */
    fun signUp(request: SignUpRequest) = submit(
        RegistrationData(
            email = request.email.trim(), password = request.password, firstName = request.firstName.trim(),
            lastName = request.lastName.trim(), country = request.countryCode, market = request.marketCode,
            language = request.emailLanguage, birthDay = request.birthDay, birthMonth = request.birthMonth,
            receivePersonalizedEmailCommunications = request.secondaryConsent,
            receiveGeneralEmailCommunications = request.additionalConsent, registrationSource = "Android",
            termsApplied = request.primaryConsent,
        )
    )

    /** Whether the service can be offered: the callback (main thread) gets the lookup's error, or null. */
    fun checkService(type: ServiceType, callback: (Throwable?) -> Unit) {
        // runCatching also catches CancellationException, so if viewModelScope is cancelled while
        // first() is waiting, the callback receives that exception rather than not being called.
        viewModelScope.launch(Dispatchers.Main) {
            // first() waits for the flow's first emission and the Boolean itself is dropped: the
            // callback gets null whenever any value arrives, true or false, and a Throwable only
            // when the lookup throws.
            callback(runCatching { features.isEnabled(type.feature).first() }.exceptionOrNull())
        }
    }

    /** The new user takes up ordering ahead and paying with the card: remembered on this phone. */
    fun confirmService() {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after already sees true.
        context.getSharedPreferences("account", Context.MODE_PRIVATE).edit().putBoolean("mop_svc_confirmed", true).apply()
        logAnalyticsEvent(AnalyticsEvent("sign_up_service_confirmed"))
    }

    /**
     * When any check fails, this returns without publishing any state; the validators are the only
     * feedback.
     */
    fun submit(registrableData: RegistrationData) {
        if (!hasValidRequirements(registrableData)) return
        val isNewsLetterEnabled = isNewsLetterEnabled(registrableData)
        if (isNewsLetterEnabled) complete() else signUp(registrableData)
    }

    /**
     * Signals loadedFlow without contacting the registration service.
     */
    private fun complete() {
        loaded = true
        completion.publish(Unit)
    }

    private fun isNewsLetterEnabled(registrableData: RegistrationData) = false

    private fun signUp(
        registrableData: RegistrationData,
    ) {
        launchWithProgress {
            val userProfile = prepareProfile(registrableData)
            // Any exception from register lands in onFailure, so a network or server error becomes
            // SignUpState.Failure instead of escaping the coroutine.
            runCatching {
                signUpService.register(userProfile)
            }.onSuccess { response ->
                if (response.user?.requiresAccountVerification == true) {
                    logAnalyticsEvent(AnalyticsEvent("sign_up_verification"))
                    stateHolder.update(SignUpState.Notice)
                } else {
                    // Sign-in uses the profile sent to register, so the email is the trimmed one;
                    // a null email or password becomes an empty string here.
                    signIn(
                        userProfile.email ?: "",
                        userProfile.password ?: "",
                    )
                    logAnalyticsEvent(AnalyticsEvent("sign_up_success"))
                    stateHolder.update(SignUpState.Success)
                }
            }.onFailure { error ->
                logAnalyticsEvent(AnalyticsEvent("sign_up_failed"), listOf("error" to (error.message ?: "")))
                stateHolder.update(SignUpState.Failure(error))
            }
        }
    }

    private fun prepareProfile(registrableData: RegistrationData): RegistrationData {
        val mobile = context.getString(R.string.mobile_number_placeholder)
        // The mobile number comes from the string resource, whatever the caller supplied.
        return registrableData.copy(
            mobileNumber = mobile,
        )
    }

    private fun hasValidRequirements(
        requirements: RegistrationData,
    ): Boolean {
        // Non-short-circuit: every field is validated, only the email checks stop at the first failure.
        return with(this) {
            // Worked case: terms unchecked and email empty. validateChecked, both password checks,
            // the email presence check and the four checks below all run, while validatePattern
            // and validateEmail are skipped because the presence check already returned false; the
            // result is false.
            validateChecked(
                RegistrationField.TERMS,
                requirements.termsApplied,
            ) and
                    validateField(
                        RegistrationField.PASSWORD,
                        requirements.password.orEmpty(),
                        R.string.password_error,
                    ) and
                    // Runs even when the password is empty and the presence check above has
                    // failed, since `and` evaluates both operands.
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
                    // The checks from here down run whatever the earlier ones returned, so each of
                    // these fields is validated on every submit.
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
                        requirements.language.orEmpty(),
                        R.string.email_language_error,
                    )
        }
    }
}

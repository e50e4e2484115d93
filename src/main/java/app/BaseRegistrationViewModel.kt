package app

import analytics.AnalyticsTracker
import android.util.Patterns
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jaldara.uk.R
import common.SignUpField
import common.ValidationResult
import kotlinx.coroutines.flow.combine
import o.AccountRepository
import o.EventLiveData

/**
 * A sign-up form's view model: each check reports its result to the form (main thread), the password
 * rules are ticked as the password is typed, and a new account is signed in.
 */
abstract class BaseRegistrationViewModel(
    analytics: AnalyticsTracker,
    features: FeatureRepository,
    private val account: AccountRepository,
) : BaseViewModel(analytics, features) {

    private val results = MutableLiveData<ValidationResult>()
    private val consent = EventLiveData<Unit>()

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    val validationResults: LiveData<ValidationResult> = results

    /** The terms are not accepted: the form asks for them. */
    val consentRequired: LiveData<Unit> = consent

    fun onPasswordChanged(password: String) {
        validatePassword(password)
    }

    protected fun validateChecked(field: SignUpField, checked: Boolean): Boolean {
        if (!checked) consent.value = Unit
        return checked
    }

    /** A blank value fails; either way the field's error is set or cleared. */
    protected fun validateField(field: SignUpField, value: String, @StringRes errorRes: Int): Boolean =
        report(field, value.isNotBlank(), errorRes)

    protected fun validatePattern(field: SignUpField, value: String, @StringRes errorRes: Int): Boolean =
        report(field, Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches(), errorRes)

    /** The part after @ is a domain name: dot-separated labels of letters, digits and hyphens, ending in a word of letters. */
    protected fun validateEmail(email: String, @StringRes errorRes: Int): Boolean =
        report(SignUpField.EMAIL, DOMAIN.matches(email.trim().substringAfterLast('@')), errorRes)

    /** Checks every password rule and ticks or unticks each; true when all pass. */
    protected fun validatePassword(password: String): Boolean {
        val checks = listOf(
            ValidationResult.PasswordMinLength(R.string.password_rule_min_length.takeUnless { password.length in 8..25 }),
            ValidationResult.PasswordDisallowedChars(R.string.password_rule_disallowed_chars.takeUnless { password.none { it.code <= 32 || it.code == 127 } }),
            ValidationResult.PasswordSpecialNumber(R.string.password_rule_special.takeUnless { password.any { it.isSymbol() } }),
            ValidationResult.PasswordLowercaseNumber(R.string.password_rule_lowercase.takeUnless { password.any { it in 'a'..'z' } }),
            ValidationResult.PasswordUppercaseNumber(R.string.password_rule_uppercase.takeUnless { password.any { it in 'A'..'Z' } }),
            ValidationResult.PasswordCountNumber(R.string.password_rule_count.takeUnless { password.any { it in '0'..'9' } }),
            ValidationResult.InvalidChars(SignUpField.PASSWORD, R.string.password_rule_english.takeUnless { password.all { it.code in 33..126 || it.isSymbol() } }),
        )
        checks.forEach { results.value = it }
        return checks.all { it.errorRes == null }
    }

    protected suspend fun signIn(email: String, password: String) = account.signIn(email, password)

    private fun report(field: SignUpField, valid: Boolean, @StringRes errorRes: Int): Boolean {
        results.value = ValidationResult.FieldError(field, errorRes.takeUnless { valid })
        return valid
    }

    private fun Char.isSymbol() = code in 33..47 || code in 58..64 || code in 91..96 || code in 123..126 || this == '\u00A3' || this == '\u20AC'

    private companion object {
        val DOMAIN = Regex("([A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?\\.)+[A-Za-z]{2,}")
    }
}

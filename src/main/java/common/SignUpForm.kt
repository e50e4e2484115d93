package common

import androidx.annotation.StringRes
import shared.AppFeature

/** The sign-up form's fields. */
enum class SignUpField { TERMS, EMAIL, PASSWORD, FIRST_NAME, LAST_NAME, COUNTRY, EMAIL_LANGUAGE }

/** What the sign-up form holds when sent; the birthday (day, month) comes from the two birthday lists. */
data class SignUpRequest(
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val countryCode: String?,
    val primaryConsent: Boolean,
    val secondaryConsent: Boolean,
    val marketCode: String,
    val emailLanguage: String?,
    val additionalConsent: Boolean,
    val birthDay: Int? = null,
    val birthMonth: Int? = null,
) {
    fun withSelection(day: Int?, month: Int?): SignUpRequest = copy(birthDay = day, birthMonth = month)
}

/** Where a sign-up stands. */
sealed class SignUpState {
    /** The account is made and signed in. */
    object Success : SignUpState()

    /** The account is made but must be activated from the e-mail first. */
    object Notice : SignUpState()

    class Failure(val error: Throwable) : SignUpState()
}

/** One check of the sign-up form: passed when it carries no error text. */
sealed class ValidationResult(@StringRes val errorRes: Int?) {
    class EmailError(errorRes: Int?) : ValidationResult(errorRes)
    class GeneralError(errorRes: Int?) : ValidationResult(errorRes)
    class FieldError(val field: SignUpField, errorRes: Int?) : ValidationResult(errorRes)
    class InvalidChars(val field: SignUpField, errorRes: Int?) : ValidationResult(errorRes)
    class PasswordMinLength(errorRes: Int?) : ValidationResult(errorRes)
    class PasswordDisallowedChars(errorRes: Int?) : ValidationResult(errorRes)
    class PasswordSpecialNumber(errorRes: Int?) : ValidationResult(errorRes)
    class PasswordLowercaseNumber(errorRes: Int?) : ValidationResult(errorRes)
    class PasswordUppercaseNumber(errorRes: Int?) : ValidationResult(errorRes)
    class PasswordCountNumber(errorRes: Int?) : ValidationResult(errorRes)
}

/** A service offered after sign-up, and the app feature that switches it on. */
enum class ServiceType(val feature: AppFeature) { MOP_SVC(AppFeature.MOP_SVC) }

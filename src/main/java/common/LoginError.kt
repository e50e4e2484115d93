package common

import androidx.annotation.StringRes

/** The sign-in form's fields. */
enum class CredentialField { EMAIL, PASSWORD }

/** An error the sign-in form shows: on one field, or on the form as a whole; a null text clears it. */
sealed class LoginError(@StringRes private val messageRes: Int?) {
    fun messageRes(): Int? = messageRes

    class General(@StringRes messageRes: Int?) : LoginError(messageRes)

    class Field(private val field: CredentialField, @StringRes messageRes: Int?) : LoginError(messageRes) {
        fun field(): CredentialField = field
    }
}

/** After signing in: offer the passcode and card prompts (hasSvc: paying with a stored-value card is on). */
sealed class SvcEvent {
    class ShowDialog(private val hasSvc: Boolean) : SvcEvent() {
        fun hasSvc(): Boolean = hasSvc
    }
}

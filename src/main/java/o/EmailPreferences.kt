package o

/**
 * The user's email consents as the email preferences screen shows and saves them: the general
 * (marketing) consent, the personalised one, the preferred language, and whether the server asks
 * for an opt-in confirmation after a save.
 */
data class EmailPreferences(
    val isUnsubscribedEmail: Boolean,
    val isUnsubscribedEmailUnChecked: Boolean,
    val language: String?,
    val requiresOptInConfirmation: Boolean = false,
)

package o

/** What a save of the email preferences leads to. */
sealed interface EmailPreferencesEvent {
    /** The server asks the user to confirm the subscription from an email. */
    object ShowAlert : EmailPreferencesEvent

    object Close : EmailPreferencesEvent
}

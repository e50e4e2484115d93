/*
 * Maps the remote email preferences DTO to the EmailPreferences model, turning each nullable flag
 * into a plain Boolean and passing the preferred culture through as the language.
 */
package o

import com.jaldara.emea.profile_kmm.data.remote.model.EmailPreferencesDTO

fun EmailPreferencesDTO.toEmailPreferences(): EmailPreferences {
    val transactionalEnabled = isEnabled(personalizedEmailCommunicationRequired)
    val inboxEnabled = isEnabled(generalEmailCommunicationRequired)
    val culture = preferredCulture
    val optInConfirmationRequired = isEnabled(requiresOptInConfirmation)
    return EmailPreferences(
        isUnsubscribedEmail = transactionalEnabled,
        isUnsubscribedEmailUnChecked = inboxEnabled,
        language = culture,
        requiresOptInConfirmation = optInConfirmationRequired,
    )
}

/**
 * A null flag counts as false, so only an explicit true enables it.
 */
private fun isEnabled(flag: Boolean?): Boolean = flag == true

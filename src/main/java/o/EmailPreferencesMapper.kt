package o

import com.jaldara.emea.profile_kmm.data.remote.model.EmailPreferencesDTO

/**
 * The three flags go through isEnabled, while preferredCulture is passed on unchanged.
 */
fun EmailPreferencesDTO.toEmailPreferences(): EmailPreferences {
    val transactionalEnabled = isEnabled(transactional)
    val inboxEnabled = isEnabled(inbox)
    val culture = preferredCulture
    val optInConfirmationRequired = isEnabled(requiresOptInConfirmation)
    return EmailPreferences(
        transactional = transactionalEnabled,
        inbox = inboxEnabled,
        preferredCulture = culture,
        requiresOptInConfirmation = optInConfirmationRequired,
    )
}

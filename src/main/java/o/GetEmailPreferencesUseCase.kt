package o

import model.UserProfile

class GetEmailPreferencesUseCase(
    private val partnerRepository: PartnerRepository,
) : SuspendUseCase<Unit, EmailPreferences> {

    override suspend fun execute(param: Unit): EmailPreferences {
        return loadState(param)
    }

    suspend fun loadState(param: Unit): EmailPreferences {
        // The profile as the server has it now (GET v1/me).
        val profile: UserProfile? = partnerRepository.loadProfile()

        // With no profile the state is still built, and the language falls back to an empty
        // string.
        return EmailPreferences(
            isUnsubscribedEmailUnChecked = profile?.generalEmailCommunicationRequired == true,
            isUnsubscribedEmail = profile?.personalizedEmailCommunicationRequired == true,
            language = profile?.preferredLocale ?: ""
        )
    }
}

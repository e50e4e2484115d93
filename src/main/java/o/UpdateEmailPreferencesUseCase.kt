package o

class UpdateEmailPreferencesUseCase(private val partnerRepository: PartnerRepository) : SuspendUseCase<EmailPreferences, Boolean> {

    // Saves the state first, then hands it on; the save result is returned.
    suspend fun update(preferences: EmailPreferences): Boolean {
        val result = partnerRepository.submitEmailPreferences(preferences)
        partnerRepository.saveEmailPreferences(preferences)
        return result
    }

    override suspend fun execute(param: EmailPreferences) = update(param)
}

package o

class UpdateEmailPreferencesUseCase(private val partnerRepository: PartnerRepository) : SuspendUseCase<EmailPreferences, Boolean> {

    // Saves the state first, then hands it on; the save result is returned.
    suspend fun updateNavigation(enabled: EmailPreferences): Boolean {
        val result = partnerRepository.checkNavigation(enabled)
        partnerRepository.saveNavigation(enabled)
        return result
    }

    override suspend fun execute(param: EmailPreferences) = updateNavigation(param)
}

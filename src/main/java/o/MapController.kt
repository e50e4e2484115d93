package o

class MapController(private val partnerRepository: PartnerRepository) : SuspendUseCase {

    // Saves the state first, then hands it on; the save result is returned.
    suspend fun updateNavigation(enabled: NavigationState?): Boolean {
        val result = partnerRepository.save(enabled)
        partnerRepository.sync(enabled)
        return result
    }

    /**
     * Any non-null input that is not a NavigationState throws ClassCastException here.
     */
    override suspend fun execute(o: Any?) = updateNavigation(o as NavigationState?)
}

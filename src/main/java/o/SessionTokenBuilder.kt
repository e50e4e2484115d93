package o

class SessionTokenBuilder(private val repository: PartnerRepository) : UseCases.SuspendUseCase {

    override fun register() {
        UseCases.SuspendUseCase.bindingDelegate.registerRenderer(this)
    }

    /**
     * If getStoredProfile throws, saveProfile is skipped and nothing is stored.
     */
    override suspend fun execute(param: Unit) {
        val result = repository.getStoredProfile()
        repository.saveProfile(result)
    }
}

package o

class SessionTokenBuilder(private val repository: PartnerRepository) : UseCases.SuspendUseCase {

    override fun register() {
        UseCases.SuspendUseCase.bindingDelegate.registerRenderer(this)
    }

    /**
     * If fetchSession throws, saveSession is skipped and nothing is stored.
     */
    override suspend fun execute(param: Unit) {
        val result = repository.fetchSession()
        repository.saveSession(result)
    }
}

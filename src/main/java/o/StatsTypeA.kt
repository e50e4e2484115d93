package o

class StatsTypeA(
    private val partnerRepository: PartnerRepository,
) : EventListener<Unit, PartnerState> {

    override suspend fun execute(param: Unit): PartnerState {
        return loadState(param)
    }

    suspend fun loadState(param: Unit): PartnerState {
        val partnerSession: PartnerSession? = partnerRepository.fetchSession()

        // With no session the state is still built, and the display name falls back to an empty
        // string.
        return PartnerState(
            (partnerSession?.isActive()).isTrue(),
            (partnerSession?.isVerified()).isTrue(),
            partnerSession?.displayName() ?: ""
        )
    }
}

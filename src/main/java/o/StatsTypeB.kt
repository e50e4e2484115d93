/*
 * Verifies a partner number for an organisation through the repository and, when the check
 * succeeds, saves the currently loaded session as the profile.
 */
package o

class StatsTypeB(
    private val partnerRepository: PartnerRepository,
) : EventListener<StatsTypeB.Param, Boolean> {
    data class Param(
        val partnerNumber: String,
        val organisationId: String
    )

    override suspend fun execute(param: Param): Boolean {
        return checkPartner(param)
    }

    suspend fun checkPartner(param: Param): Boolean {
        val partner = partnerRepository.verifyPartner(param.organisationId, param.partnerNumber)
        // A failed check returns false and leaves the stored profile untouched.
        if (partner) {
            partnerRepository.saveProfile(partnerRepository.loadSession())
        }
        return partner
    }
}

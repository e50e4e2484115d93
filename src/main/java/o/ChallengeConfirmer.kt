/*
 * Hands a challenge confirmation request to the gateway's submitChallengeConfirmation call and
 * gives the caller nothing back.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO

class ChallengeConfirmer(
    private val gateway: PaymentRepository2,
) : MapsInitializer.Renderer<ChallengeConfirmationDTO, Unit> {
    override fun asInterface() {
        super.asInterface()
    }

    override suspend fun onGetStatsCompleted(request: ChallengeConfirmationDTO) {
        gateway.submitChallengeConfirmation(request)
    }
}

/*
 * Submits a challenge confirmation through the repository and returns the resulting order DTO,
 * either directly or through the generic handle entry point.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.order_kmm.data.vo.SubmitOrderDTO

class ChallengeConfirmationSubmitter(private val repository: AvailabilityRepository) :
    UseCases.UseCase {

    override fun release() {
        super.release()
    }

    override suspend fun handle(param: Any?): SubmitOrderDTO {
        // A null or differently typed param makes this cast throw.
        return submitChallenge(param as ChallengeConfirmationDTO)
    }

    suspend fun submitChallenge(challengeConfirmation: ChallengeConfirmationDTO): SubmitOrderDTO {
        return repository.sendChallenge(challengeConfirmation)
    }

}

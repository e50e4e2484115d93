/*
 * Answers a challenge confirmation by passing the DTO straight to the repository's fetch and
 * returning that result unchanged.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO

class ChallengeConfirmationUseCase(
    private val repository: ChallengeConfirmationRepository
) : UseCase<ChallengeConfirmationDTO, ChallengeConfirmationResult> {

    override suspend fun execute(challengeConfirmationDTO: ChallengeConfirmationDTO): ChallengeConfirmationResult {
        return repository.fetch(challengeConfirmationDTO)
    }
}

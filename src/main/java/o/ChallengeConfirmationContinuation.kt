/*
 * Passes a challenge confirmation straight to the order repository.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO

internal class ChallengeConfirmationContinuation(private val orderRepository: OrderRepository) {

    /**
     * Exceptions from confirmChallenge reach the caller unchanged.
     */
    suspend operator fun invoke(challengeConfirmation: ChallengeConfirmationDTO): Any? =
        orderRepository.confirmChallenge(challengeConfirmation = challengeConfirmation)
}

/*
 * Forwards a challenge request to the repository's submitPayment, mapping orderId to id, paymentId
 * to brazePaymentId and version to basketVersion, and returns its result.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.SubmitOrderChallengePossibilityDTO

/**
 * Checks if a payment challenge can be initiated.
 */
class ChallengePossibilityChecker2(private val repository: AvailabilityRepository) :
    UseCases.UseCase<ChallengeRequest, SubmitOrderChallengePossibilityDTO> {
    /**
     * Nothing is checked or caught here, so any exception from submitPayment reaches the caller.
     */
    override suspend fun execute(request: ChallengeRequest): SubmitOrderChallengePossibilityDTO =
        repository.submitPayment(
            id = request.orderId,
            brazePaymentId = request.paymentId,
            basketVersion = request.version,
            tenders = request.tenders,
        )
}

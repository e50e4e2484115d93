/*
 * Asks the repository whether a challenge is possible for an order session, with handle casting
 * its untyped parameter and delegating to checkPossibility.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.SubmitOrderChallengePossibilityDTO

class ChallengePossibilityChecker(private val repository: AvailabilityRepository) :
    UseCases.UseCase {

    override fun release() {
        super.release()
    }

    override suspend fun handle(param: Any?): SubmitOrderChallengePossibilityDTO {
        return checkPossibility(param as SubmitOrderPutSessionIdUseCaseParam)
    }

    suspend fun checkPossibility(challengeConfirmationParam: SubmitOrderPutSessionIdUseCaseParam): SubmitOrderChallengePossibilityDTO {
        // The order id and session id are read from the parameter and passed in that order as the
        // repository's two arguments.
        return repository.checkChallengePossibility(
            challengeConfirmationParam.orderId(),
            challengeConfirmationParam.sessionId()
        )
    }

}

/*
 * Wraps the challenge step as a two-argument function. Given a required action and the tenders, it
 * copies the challenge fields into a ChallengeConfirmationDTO, adds the tender id and submits both
 * through the fragment's order model. invoke only delegates to confirmChallenge.
 */
package com.jaldara.emea.order.revieworder

import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.order_kmm.data.vo.TendersDTO

/** Builds a challenge confirmation from the required action and submits it with the tenders. */
class ChallengeConfirmationLambda(
    private val fragment: PaymentOptionsBottomSheetFragment
) : Function2<RequiredActionDTO, TendersDTO, Unit> {

    override fun invoke(requiredActionDTO: RequiredActionDTO, tendersDTO: TendersDTO) {
        confirmChallenge(requiredActionDTO, tendersDTO)
    }

    fun confirmChallenge(
        requiredActionDTO: RequiredActionDTO,
        tendersDTO: TendersDTO
    ) {
        fragment.orderModel.submitChallengeConfirmation(
            ChallengeConfirmationDTO(
                challengeDetails = requiredActionDTO.challengeDetails,
                tenderId = PaymentOptionsBottomSheetFragment.helperOf(fragment)
                    .tenderId(),
                session = requiredActionDTO.session,
                null,
                paymentMethodId = requiredActionDTO.paymentMethodId,
                amount = requiredActionDTO.amount,
                triggerAmount = requiredActionDTO.autoReloadProfile?.triggerAmount?.toInt(),
                isPayAutomaticallyEnabled = requiredActionDTO.autoReloadProfile?.enabled,
                autoReloadProfile = requiredActionDTO.autoReloadProfile,
                card = requiredActionDTO.card
            ),
            tendersDTO
        )
    }
}

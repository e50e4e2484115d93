/*
 * Wraps the hosted-payment step as a two-argument function. It puts the required action's hosted
 * payment details and session into a HostedPaymentConfirmationDTO and submits it with the tenders
 * through the fragment's order model. Unlike the challenge path, no other fields of the action are
 * carried over.
 */
package com.jaldara.emea.order.revieworder

import com.jaldara.emea.base_kmm.data.vo.HostedPaymentConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.order_kmm.data.vo.TendersDTO

/** Builds a hosted payment confirmation from the required action and submits it with the tenders. */
class HostedPaymentConfirmationLambda(
    private val fragment: PaymentOptionsBottomSheetFragment
) : Function2<RequiredActionDTO, TendersDTO, Unit> {

    override fun invoke(requiredActionDTO: RequiredActionDTO, tendersDTO: TendersDTO) {
        confirm(requiredActionDTO, tendersDTO)
    }

    fun confirm(
        requiredActionDTO: RequiredActionDTO,
        tendersDTO: TendersDTO
    ) {
        fragment.orderModel.submitHostedPaymentConfirmation(
            HostedPaymentConfirmationDTO(
                hostedPaymentDetails = requiredActionDTO.hostedPaymentDetails,
                session = requiredActionDTO.session
            ),
            tendersDTO
        )
    }
}

/*
 * Hands a hosted payment confirmation directly to the repository's confirmHostedPayment and
 * returns the resulting order.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.HostedPaymentConfirmationDTO
import com.jaldara.emea.order_kmm.data.vo.SubmitOrderDTO

/**
 * Handles confirmation of payments.
 */
class PaymentConfirmationSubmitter(private val repository: AvailabilityRepository) :
    UseCases.UseCase<HostedPaymentConfirmationDTO, SubmitOrderDTO> {
    override suspend fun execute(dto: HostedPaymentConfirmationDTO): SubmitOrderDTO {
        // Repository failures are not caught here.
        return repository.confirmHostedPayment(dto)
    }
}

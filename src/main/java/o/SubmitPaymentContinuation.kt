/*
 * Forwards payment details, nulls included, to the order repository without checks, returning its
 * result.
 */
package o

internal class SubmitPaymentContinuation(private val orderRepository: OrderRepository) {

    suspend operator fun invoke(
        paymentId: String?,
        idempotentKey: String?,
        pickUpCodeLength: Int,
        payload: PayloadDTO?
    ): Any? =
        orderRepository.submitPayment(paymentId, idempotentKey, pickUpCodeLength, payload)

}

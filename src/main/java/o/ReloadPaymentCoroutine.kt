package o

import com.google.android.gms.wallet.PaymentData

/**
 * Creates a reload payment for a card, sends it and passes the returned challenge on.
 */
internal class ReloadPaymentCoroutine(
    private val metadatas: PaymentViewModel,
    private val cardId: String,
    private val amount: Double,
    private val paymentData: PaymentData
) {

    suspend operator fun invoke() {
        // A null reload payment ends the call with nothing sent and no challenge handled.
        val createReloadPaymentDTO = metadatas.createReloadPayment(cardId, amount, paymentData) ?: return
        val p = metadatas.reloadPaymentRepository()
        val paymentMethodId = SquareCap(cardId, createReloadPaymentDTO)

        // If reloadPayment throws, the exception propagates and the challenge is never handled.
        val reloadPaymentResponseDTO = p.reloadPayment(paymentMethodId)
        metadatas.handleReloadChallenge(reloadPaymentResponseDTO.getChallenge())

    }
}

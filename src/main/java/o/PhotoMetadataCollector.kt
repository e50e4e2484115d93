/*
 * Assembles payment statuses from cards and payment method models, with four positional flags
 * choosing which groups go in. Groups are appended in a fixed order: card statuses (flag 0),
 * non-null payment method statuses (flag 1), one additional status (flag 3), Google Pay statuses
 * (flag 2), then extra statuses (flag 1 again).
 */
package o

import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.Card

/**
 * Collects payment statuses from cards and payment methods, depending on the given flags.
 */
internal class PhotoMetadataCollector(
    private val metadatas: PaymentViewModel
) {

    suspend fun collectStatuses(
        cardsList: List<PaymentMethodModel>,
        payCards: List<Card>,
        flags: List<Boolean>
    ): List<PaymentStatus> {
        // flags needs at least four entries, or these reads throw IndexOutOfBoundsException.
        val createMockCards = flags[0]
        val canAddMockCard = flags[1]
        val createMockGooglePayPayment = flags[2]
        val createMockNearbyStorePayments = flags[3]

        val list = mutableListOf<PaymentStatus>()

        if (createMockCards) {
            list.addAll(payCards.map { metadatas.cardStatus(it) })
        }

        if (canAddMockCard) {
            cardsList.forEach { pay ->
                val status = metadatas.paymentMethodStatus(pay)
                if (status != null) {
                    list.add(status)
                }
            }
        }

        if (createMockNearbyStorePayments) {
            val status = metadatas.additionalStatus()
            list.add(status)
        }

        if (createMockGooglePayPayment) {
            // One Google Pay status is added per model whose type is exactly "google_pay", so two
            // such models give two statuses.
            val googlePayList = cardsList.filter { it.getPaymentType() == "google_pay" }
            googlePayList.forEach { _ ->
                list.add(metadatas.googlePayStatus())
            }
        }

        if (canAddMockCard) {
            val mockStoreCreditManagement = metadatas.extraStatuses()
            list.addAll(mockStoreCreditManagement)
        }

        return list.toList()
    }
}

/*
 * Builds one PaymentStatus, typed PAYMENT_METHOD and carrying the stored payment's id. Its content
 * holds a single PaymentStatusModal made from the resource id, a label from the string provider
 * and a value derived from the amount.
 */
package o

import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel

/**
 * Builds the payment-method status for a payment, holding a single [PaymentStatusModal].
 */
internal class PaymentStatusBuilder(
    private val payment: PaymentMethodModel,
    private val metadatas: PaymentViewModel
) {

    operator fun invoke(resourceId: String, amount: String): PaymentStatus {
        return createStatus(resourceId, amount)
    }

    fun createStatus(resourceId: String, amount: String): PaymentStatus {
        val type = AppMeasurement.ConditionalUserProperty.PAYMENT_METHOD
        val paymentMethodId = payment.getPaymentMethodId()
        var amountField = StatusContent()

        val PAYPAL = metadatas.stringProvider().getString(AppResources.StringIds.paymentMethodLabel)

        // The amount string goes through BottomSheetDialogFragment.`IPackageStatsObserver$Stub`,
        // and its result becomes the modal's third field.
        val corrections = BottomSheetDialogFragment.`IPackageStatsObserver$Stub`(amount)

        amountField.add(PaymentStatusModal(resourceId, PAYPAL, corrections))

        return PaymentStatus(type, paymentMethodId, amountField)
    }
}

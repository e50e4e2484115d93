package o

import android.content.Context
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient

/** What a card is paid for with Google Pay: a card reload (SVC) or an order (MOP); each has its merchant id. */
enum class MerchantType { SVC, MOP }

/** Google Pay through a payment gateway: the wallet client, whether it can pay, the request, and the result. */
interface PaymentGateway {
    fun createPaymentsClient(context: Context): PaymentsClient

    suspend fun isReadyToPay(client: PaymentsClient): Boolean

    fun buildPaymentDataRequest(totalPrice: String, currencyCode: String, countryCode: String, merchantType: MerchantType): PaymentDataRequest?

    suspend fun handlePaymentData(context: Context, paymentData: PaymentData, merchantType: MerchantType)
}

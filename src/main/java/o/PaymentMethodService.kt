/*
 * Declares the payment-method operations. All are suspend calls except one, which returns a Flow
 * for observing the list.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.BillingAddressDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import com.jaldara.emea.base_kmm.data.vo.PaymentMethod
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import kotlinx.coroutines.flow.Flow

/** Saved payment methods: the API and the local cache (payment.realm), and the billing address being entered. */
interface PaymentMethodService {
    suspend fun refreshPaymentMethods(): List<PaymentMethod>

    suspend fun authorizePaymentMethod(paymentMethod: PaymentMethodDTO): RequiredActionDTO

    suspend fun savePaymentMethod(paymentMethod: PaymentMethodDTO)

    /**
     * This takes an ArrayList rather than any List, so a caller holding another List type must
     * copy it first.
     */
    suspend fun removePaymentMethods(paymentMethodIds: ArrayList<String>)

    suspend fun addPaymentMethod(paymentMethodId: String, deviceDataSessionIdRequestDTO: DeviceDataSessionIdRequestDTO)

    suspend fun submitChallengeConfirmation(challengeConfirmation: ChallengeConfirmationDTO)

    suspend fun updatePaymentMethod(paymentMethod: PaymentMethodDTO)

    suspend fun savePaymentMethods(paymentMethods: List<PaymentMethod>)

    /**
     * The return type is nullable, so callers must handle a null result for the given id.
     */
    suspend fun getPaymentMethod(paymentMethodId: String): PaymentMethod?

    suspend fun getPaymentMethods(): List<PaymentMethod>

    /**
     * Unlike every other member, this one does not suspend. Lists arrive only as the returned Flow
     * is collected.
     */
    fun getPaymentMethodsFlow(): Flow<List<PaymentMethod>>

    /**
     * This accepts null, and getBillingAddress may likewise return null.
     */
    suspend fun setBillingAddress(billingAddress: BillingAddressDTO?)

    suspend fun getBillingAddress(): BillingAddressDTO?
}

/*
 * Declares the suspending payment-method calls. The return types show how adding connects:
 * addPaymentMethod returns a RequiredActionDTO, submitDeviceData returns an
 * AddPaymentChallengePossibilityDTO, and confirmChallenge ends with a PaymentMethodDTO.
 */
package network

import com.jaldara.emea.base_kmm.data.vo.AccertifyRiskContainerDTO
import com.jaldara.emea.base_kmm.data.vo.AddPaymentChallengePossibilityDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO

/** The payment-methods API and the 3-D Secure steps of adding a card. */
interface PaymentChallengeService {
    suspend fun getPaymentMethods(): List<PaymentMethodDTO>

    suspend fun addPaymentMethod(paymentMethod: PaymentMethodDTO): RequiredActionDTO

    /**
     * Sends a risk container along with the id and returns no value.
     */
    suspend fun deletePaymentMethod(paymentMethodId: String, risk: AccertifyRiskContainerDTO)

    suspend fun updatePaymentMethod(paymentMethodId: String, paymentMethod: PaymentMethodDTO): PaymentMethodDTO

    /**
     * Addresses the method by url instead of by id, unlike updatePaymentMethod, but returns the
     * same type.
     */
    suspend fun replacePaymentMethod(url: String, paymentMethod: PaymentMethodDTO): PaymentMethodDTO

    suspend fun submitDeviceData(url: String, deviceData: DeviceDataSessionIdRequestDTO): AddPaymentChallengePossibilityDTO

    suspend fun confirmChallenge(url: String, confirmation: ChallengeConfirmationDTO): PaymentMethodDTO
}

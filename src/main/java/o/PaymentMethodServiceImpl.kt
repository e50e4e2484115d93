/*
 * Coordinates payment methods between the remote payment challenge service, a local cache
 * repository and a risk repository. Every write sent to the service first attaches the current
 * value from riskRepository. Each service response that carries a payment method is converted and
 * written to the cache. Reads and the flow come only from the cache, so they show whatever the
 * last refresh or write stored.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.AccertifyRiskContainerDTO
import com.jaldara.emea.base_kmm.data.vo.BillingAddressDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import com.jaldara.emea.base_kmm.data.vo.PaymentMethod
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class PaymentMethodServiceImpl(
    private val paymentChallengeService: network.PaymentChallengeService,
    private val paymentMethodCacheRepository: PaymentMethodRepository,
    private val riskRepository: RiskRepository
) : PaymentMethodService {


    /**
     * Fetches the full list, converts each DTO, and stores the converted list before returning it,
     * so callers and cache receive the same data.
     */
    override suspend fun refreshPaymentMethods(): List<PaymentMethod> {
        val paymentMethods = paymentChallengeService.getPaymentMethods().map { dto -> dto.toPaymentMethod() }

        paymentMethodCacheRepository.cachePaymentMethods(toEntities(paymentMethods))

        return paymentMethods
    }

    /**
     * Only attaches risk and forwards the request. Nothing is cached because the result is a
     * required action rather than a payment method.
     */
    override suspend fun authorizePaymentMethod(paymentMethod: PaymentMethodDTO): RequiredActionDTO {
        val riskedPaymentMethod = paymentMethod.copy(risk = riskRepository.getRisk())

        return paymentChallengeService.addPaymentMethod(riskedPaymentMethod)
    }
    override suspend fun savePaymentMethod(paymentMethod: PaymentMethodDTO) {
        val paymentMethodId = paymentMethod.paymentMethodId ?: ""

        // The nickname is sent empty and restored from the local copy, together with the payment type
        val updatedPaymentMethod = paymentChallengeService.updatePaymentMethod(paymentMethodId, paymentMethod.copy(nickname = null, risk = riskRepository.getRisk())).copy(paymentType = paymentMethod.paymentType, nickname = paymentMethod.nickname)

        paymentMethodCacheRepository.cachePaymentMethod(toEntity(updatedPaymentMethod))
    }

    override suspend fun removePaymentMethods(paymentMethodIds: ArrayList<String>) {
        val removedPaymentMethodIds = ArrayList<String>()

        // supervisorScope runs each delete concurrently and keeps one failed delete from
        // cancelling the others. It returns only after every launched child finishes, so the cache
        // deletion below sees every success.
        supervisorScope {
            for (paymentMethodId in paymentMethodIds) {
                launch {
                    // runCatching swallows failures, so a failed id stays cached. For example,
                    // deleting three ids where the second fails removes only the first and third
                    // locally.
                    runCatching {
                        paymentChallengeService.deletePaymentMethod(paymentMethodId, AccertifyRiskContainerDTO(riskRepository.getRisk()))
                    }.onSuccess {
                        removedPaymentMethodIds.add(paymentMethodId)
                    }
                }
            }
        }

        paymentMethodCacheRepository.deleteCachedPaymentMethods(removedPaymentMethodIds)
    }

    override suspend fun addPaymentMethod(paymentMethodId: String, deviceDataSessionIdRequestDTO: DeviceDataSessionIdRequestDTO) {
        val updatedRequest = deviceDataSessionIdRequestDTO.copy(risk = riskRepository.getRisk())

        val paymentChallenge = paymentChallengeService.submitDeviceData(paymentMethodId, updatedRequest)

        // A present challenge is thrown to the caller as an exception, and nothing is cached on
        // this path.
        paymentChallenge.challenge?.let { throw it }

        val paymentMethod = paymentChallenge.paymentMethodVO!!

        paymentMethodCacheRepository.cachePaymentMethod(toEntity(paymentMethod))
    }

    override suspend fun submitChallengeConfirmation(challengeConfirmation: ChallengeConfirmationDTO) {
        // The confirmation is posted to the intent's href. The url and payload are cleared from
        // the challenge so they are not sent back in the body.
        val url = challengeConfirmation.intent?.href.orEmpty()
        val challengeDetails = challengeConfirmation.challenge?.copy(url = null, payload = null)
        val responseRequestDTO = challengeConfirmation.copy(challenge = challengeDetails, risk = riskRepository.getRisk())
        val paymentMethod = paymentChallengeService.confirmChallenge(url, responseRequestDTO)

        paymentMethodCacheRepository.cachePaymentMethod(toEntity(paymentMethod))
    }

    override suspend fun updatePaymentMethod(paymentMethod: PaymentMethodDTO) {
        // The request goes to the session href with cvn cleared from the body, and the payment
        // method the service returns is cached.
        val url = paymentMethod.session?.href ?: ""
        val dto = paymentMethod.copy(risk = riskRepository.getRisk(), cvn = null)
        val result = paymentChallengeService.replacePaymentMethod(url, dto)
        paymentMethodCacheRepository.cachePaymentMethod(toEntity(result))
    }

    /**
     * Writes to the cache without contacting the service.
     */
    override suspend fun savePaymentMethods(paymentMethods: List<PaymentMethod>) {
        paymentMethodCacheRepository.cachePaymentMethods(toEntities(paymentMethods))
    }

    override suspend fun getPaymentMethod(paymentMethodId: String): PaymentMethod? {
        return paymentMethodCacheRepository.findCachedPaymentMethod(paymentMethodId)
    }

    override suspend fun getPaymentMethods(): List<PaymentMethod> {
        return paymentMethodCacheRepository.getCachedPaymentMethods()
    }

    override fun getPaymentMethodsFlow(): Flow<List<PaymentMethod>> {
        return paymentMethodCacheRepository.getPaymentMethodsFlow()
    }

    /**
     * Held only in this instance's memory and never cached or sent here.
     */
    private var billingAddress: BillingAddressDTO? = null

    override suspend fun setBillingAddress(billingAddress: BillingAddressDTO?) {
        this.billingAddress = billingAddress
    }

    override suspend fun getBillingAddress(): BillingAddressDTO? {
        return this.billingAddress
    }
}

package o

import com.jaldara.emea.base_kmm.data.vo.AddressDTO
import com.jaldara.emea.base_kmm.data.vo.BillingAddressDTO
import com.jaldara.emea.base_kmm.data.vo.HostedPaymentUrl
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class PaymentFlowViewModel(
    private val primarySource: PrimaryAddressSource,
    private val paymentRepository: BillingAddressSaver,
    private val paymentMethodUploader: PaymentMethodUploader,
    private val fallbackAddressSource: FallbackAddressSource,
    private val sessionSource: SessionSource,
    locationSource: LocationSourceDelegate,
    gestureSettings: GestureSettings
) : BaseViewModel(gestureSettings, locationSource) {

    /**
     * Null until the init load finishes. billingAddressFlow filters nulls, so observers see
     * nothing before then.
     */
    private val billingAddressState = MutableStateFlow<BillingAddressDTO?>(null)
    /**
     * Null means no pending event. It becomes true only after a save has completed.
     */
    private val saveFlag = MutableStateFlow<Boolean?>(null)
    private val loadingFlag = MutableStateFlow<Boolean?>(null)

    override val combined: ScopedFlow<CombinedState> = combine(
        sessionFlow(),
        gestureFlow()
    ) { a, b -> CombinedState(a, b) }.toScopedFlow()

    init {
        // Uses the stored address if there is one, otherwise builds one from the fallback source.
        launchWithState {
            val primaryResult = this.primarySource.load(Unit)
            if (primaryResult != null) {
                billingAddressState.value = primaryResult
                return@launchWithState
            }
            val fallbackResult = fallbackAddressSource.load(Unit)
            // If the fallback source returns null, postalCode and city are null and the other
            // fields stay blank.
            billingAddressState.value = BillingAddressDTO(
                firstName = "",
                lastName = "",
                address1 = "",
                country = sessionSource.getCountry(),
                postalCode = fallbackResult?.postalCode,
                city = fallbackResult?.city,
                region = ""
            )
        }
    }

    fun billingAddressFlow(): ScopedFlow<BillingAddressDTO> =
        billingAddressState.filterNotNull().toScopedFlow()

    // Each emitted flag is reset right away so it is consumed only once.
    fun saveStateFlow(): ScopedFlow<Boolean?> =
        saveFlag.onEach { saveFlag.value = null }.toScopedFlow()

    /**
     * Resets on each emission the same way as saveStateFlow.
     */
    fun loadingStateFlow(): ScopedFlow<Boolean?> =
        loadingFlag.onEach { loadingFlag.value = null }.toScopedFlow()

    fun saveBillingAddress(address: BillingAddressDTO) {
        launchWithState {
            paymentRepository.save(
                address.copy(
                    country = sessionSource.getCountry()
                )
            )
            saveFlag.value = true
        }
    }

    fun submitPayment(
        requiredAction: RequiredActionDTO?,
        address: BillingAddressDTO,
    ) {
        launchWithProgress {
            // The session country always replaces whatever country the caller put in the address,
            // both here and in the uploaded payment method.
            paymentRepository.save(
                address.copy(
                    country = sessionSource.getCountry()
                )
            )
            // This runs only after save returns. If save throws, the upload is skipped and
            // loadingFlag stays unset.
            paymentMethodUploader.upload(
                paymentMethodDTO = PaymentMethodDTO(
                    addressDTO = AddressDTO(
                        postCode = address.postalCode,
                        firstName = address.firstName,
                        lastName = address.lastName,
                        city = address.city,
                        address = address.address1,
                        country = sessionSource.getCountry(),
                        region = address.region
                    ),
                    paymentSession = requiredAction?.session,
                    hostedPaymentUrl = HostedPaymentUrl(
                        paymentUrl = requiredAction?.hostedPaymentDetails?.url
                    )
                )
            )
            loadingFlag.value = true
        }
    }
}

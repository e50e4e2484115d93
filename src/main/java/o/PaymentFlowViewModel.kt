package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldara.emea.base_kmm.data.vo.AddressDTO
import com.jaldara.emea.base_kmm.data.vo.BillingAddressDTO
import com.jaldara.emea.base_kmm.data.vo.HostedPaymentUrl
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import kotlinx.coroutines.launch

/** The billing address: the one being entered, else one built from the saved cards; saving it, or sending it with a payment. */
class PaymentFlowViewModel(
    private val paymentRepository: PaymentMethodService,
    private val country: String,
) : ViewModel() {

    /**
     * Null until the init load finishes.
     */
    private val billingAddressState = MutableLiveData<BillingAddressDTO>()
    /**
     * True once a save (or a submit) has completed, then null again.
     */
    private val saveFlag = MutableLiveData<Boolean?>()
    private val submitFlag = MutableLiveData<Boolean?>()
    val errors = MutableLiveData<Throwable?>()

    init {
        // Uses the stored address if there is one, otherwise builds one from a saved card's address.
        viewModelScope.launch {
            val primaryResult = runCatching { paymentRepository.getBillingAddress() }.getOrNull()
            if (primaryResult != null) {
                billingAddressState.value = primaryResult
                return@launch
            }
            val fallbackResult = runCatching { paymentRepository.getPaymentMethods().firstOrNull { it.city.isNotEmpty() } }.getOrNull()
            // Without a saved card, postalCode and city are null and the other fields stay blank.
            billingAddressState.value = BillingAddressDTO(
                firstName = "",
                lastName = "",
                address1 = fallbackResult?.addressLine1 ?: "",
                country = country,
                postalCode = fallbackResult?.postalCode,
                city = fallbackResult?.city,
                region = ""
            )
        }
    }

    fun billingAddress(): LiveData<BillingAddressDTO> = billingAddressState

    fun saveState(): LiveData<Boolean?> = saveFlag

    fun submitState(): LiveData<Boolean?> = submitFlag

    fun saveBillingAddress(address: BillingAddressDTO) {
        viewModelScope.launch {
            runCatching {
                paymentRepository.setBillingAddress(address.copy(country = country))
                saveFlag.value = true
                saveFlag.value = null
            }.onFailure { errors.value = it }
        }
    }

    fun submitPayment(
        requiredAction: RequiredActionDTO?,
        address: BillingAddressDTO,
    ) {
        viewModelScope.launch {
            runCatching {
                // The session country always replaces whatever country the caller put in the
                // address, both here and in the uploaded payment method.
                paymentRepository.setBillingAddress(address.copy(country = country))
                paymentRepository.updatePaymentMethod(
                    PaymentMethodDTO(
                        billingAddress = AddressDTO(
                            postalCode = address.postalCode,
                            firstName = address.firstName,
                            lastName = address.lastName,
                            city = address.city,
                            address1 = address.address1,
                            country = country,
                            countrySubdivision = address.region
                        ),
                        session = requiredAction?.intent,
                        hostedPayment = HostedPaymentUrl(returnUrl = requiredAction?.hostedPayment?.url)
                    )
                )
                submitFlag.value = true
                submitFlag.value = null
            }.onFailure { errors.value = it }
        }
    }
}

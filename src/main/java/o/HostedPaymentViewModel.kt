package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldara.emea.base_kmm.data.vo.HostedPaymentDetailsDTO
import com.jaldara.emea.base_kmm.data.vo.HostedPaymentUrl
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import kotlinx.coroutines.launch

/** Adding a card on the hosted page: asks for the page, then takes the result the page returns to. */
class HostedPaymentViewModel(
    private val repository: PaymentMethodService,
    private val paymentUrl: String,
) : ViewModel() {

    private var requiredAction: RequiredActionDTO? = null

    /**
     * Starts as Loading until the first result arrives.
     */
    private val mutableState = MutableLiveData<PaymentState>(PaymentState.Loading)
    val errors = MutableLiveData<Throwable?>()

    val state: LiveData<PaymentState> get() = mutableState

    fun startHostedPayment(paymentMethod: PaymentMethodDTO) {
        viewModelScope.launch {
            runCatching {
                // The configured return URL replaces the method's hostedPayment before the request.
                val newPaymentMethod = paymentMethod.copy(hostedPayment = HostedPaymentUrl(paymentUrl))
                // Kept in a field so that onStatusUrlReceived can attach the status to this same
                // action.
                requiredAction = repository.authorizePaymentMethod(newPaymentMethod)
                mutableState.value = PaymentState.WebUrlReceived(requiredAction)
            }.onFailure { errors.value = it }
        }
    }

    /** The page returned with [statusUrl] (the transaction id): the saved cards are fetched again. */
    fun onStatusUrlReceived(statusUrl: String) {
        // Null until startHostedPayment has finished, so a status that arrives earlier is emitted
        // as CreditCardAdded(null).
        val newAction = requiredAction?.copy(
            hostedPayment = HostedPaymentDetailsDTO(statusUrl, requiredAction?.hostedPayment?.url)
        )
        viewModelScope.launch {
            runCatching { repository.refreshPaymentMethods() }
                .onSuccess { mutableState.value = PaymentState.CreditCardAdded(newAction) }
                .onFailure { errors.value = it }
        }
    }
}

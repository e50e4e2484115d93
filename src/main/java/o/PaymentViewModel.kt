package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import com.jaldara.emea.base_kmm.data.vo.PaymentMethod
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/** Adding and editing a credit card: the add request, its required actions, and saving an edit. */
class PaymentViewModel(
    private val service: PaymentMethodService,
) : ViewModel(), RequiredActionFlow {

    private val resetTrigger = MutableLiveData<Unit?>()
    private val requiredActionFlow = MutableLiveData<RequiredActionDTO?>()
    private val paymentMethodFlow = MutableLiveData<PaymentMethod>()
    private val progress = MutableLiveData(false)
    val errors = MutableLiveData<Throwable?>()

    /** The card was added or saved (once per success, then null). */
    val resetEvents: LiveData<Unit?> get() = resetTrigger

    /** The saved payment method picked for editing. */
    val paymentMethods: LiveData<PaymentMethod> get() = paymentMethodFlow

    val progressState: LiveData<Boolean> get() = progress

    override fun requiredAction(): LiveData<RequiredActionDTO?> = requiredActionFlow

    /** Looks up the saved payment method behind [paymentMethodModel]. */
    fun loadPaymentMethod(paymentMethodModel: PaymentMethodModel) = work {
        service.getPaymentMethod(paymentMethodModel.paymentMethodId.orEmpty())?.let { paymentMethodFlow.value = it }
    }

    /**
     * Sends the new card. A required action goes to [requiredAction]; with none, the list is
     * fetched again after a short wait (the card is then saved) and the add is done.
     */
    fun savePaymentMethod(dto: PaymentMethodDTO) = work {
        val action = service.authorizePaymentMethod(dto)
        if (action.requiredAction.isNullOrEmpty() || action.requiredAction == "none") {
            delay(2.seconds)
            service.refreshPaymentMethods()
            signalReset()
        } else {
            emit(action)
        }
    }

    /** Sends the collected device data; a challenge that follows goes to [requiredAction]. */
    override fun submitDeviceData(href: String, data: DeviceDataSessionIdRequestDTO) = addPaymentMethod(href, data)

    fun addPaymentMethod(hrefUrl: String, data: DeviceDataSessionIdRequestDTO) = work {
        try {
            service.addPaymentMethod(hrefUrl, data)
            // Reached only when the request did not ask for a further action.
            signalReset()
        } catch (action: RequiredActionDTO) {
            emit(action)
        }
    }

    override fun confirmChallenge(requiredAction: ChallengeConfirmationDTO) = work {
        service.submitChallengeConfirmation(requiredAction)
        signalReset()
    }

    /** Saves an edited card (nickname, name, billing address). */
    fun savePaymentDetails(paymentMethodDto: PaymentMethodDTO) = work {
        service.savePaymentMethod(paymentMethodDto)
        signalReset()
    }

    private fun emit(action: RequiredActionDTO) {
        requiredActionFlow.value = action
        requiredActionFlow.value = null
    }

    private fun signalReset() {
        resetTrigger.value = Unit
        resetTrigger.value = null
    }

    private fun work(block: suspend () -> Unit) {
        viewModelScope.launch {
            progress.value = true
            try {
                block()
            } catch (e: Throwable) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                errors.value = e
            } finally {
                progress.value = false
            }
        }
    }
}

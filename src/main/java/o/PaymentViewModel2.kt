package o

import com.jaldara.emea.base_kmm.data.vo.HostedPaymentDetailsDTO
import com.jaldara.emea.base_kmm.data.vo.HostedPaymentUrl
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class PaymentViewModel2(
    private val repository: PaymentRepository,
    private val paymentUrl: String,
    sourceDelegate: ILocationSourceDelegate,
    dependencies: BaseDependencies
) : BaseViewModel(dependencies, sourceDelegate) {

    private var requiredAction: RequiredActionDTO? = null

    /**
     * Starts as Loading until the first poll result arrives.
     */
    private val mutableState = MutableStateFlow<Event<PaymentState>>(Event(PaymentState.Loading))

    val stateFlow: MapFragment<Event<PaymentState>>
        get() = mutableState.toMapFragment()

    // Loading flag and error event merged into one view state
    private val combined = combine(loadingFlow, errorFlow) { isLoading, error ->
        ViewState(isLoading, error)
    }.toMapFragment()

    override val viewState: MapFragment<ViewState>
        get() = combined

    fun startHostedPayment(paymentMethod: PaymentMethodDTO) {
        launchWithProgress(ProgressType.Blocking.Default) {
            // The configured paymentUrl replaces the method's hostedPayment before polling.
            val newPaymentMethod = paymentMethod.copy(hostedPayment = HostedPaymentUrl(paymentUrl))
            // Kept in a field so that onStatusUrlReceived can attach the status URL to this same
            // action.
            requiredAction = repository.pollRequiredAction(newPaymentMethod)
            mutableState.value = Event(PaymentState.ActionRequired(requiredAction))
        }
    }

    fun onStatusUrlReceived(statusUrl: String) {
        // Null until startHostedPayment has finished polling, so a status URL that arrives earlier
        // is emitted as DetailsReceived(null).
        val newAction = requiredAction?.copy(
            hostedPaymentDetails = HostedPaymentDetailsDTO(
                statusUrl
            )
        )
        mutableState.value = Event(PaymentState.DetailsReceived(newAction))
    }
}

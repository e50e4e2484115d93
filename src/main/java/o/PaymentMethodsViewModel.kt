package o

import androidx.lifecycle.LiveData
import com.jaldara.emea.base_kmm.data.vo.PaymentMethod
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

class PaymentMethodsViewModel(
    private val paymentRepository: GetPaymentMethodsUseCase,
    private val paymentMethodsUseCase: PaymentMethodsUseCase,
    private val navigator: PaymentMethodsNavigator,
    usecase: SessionUseCase,
    useCase: UserUseCase,
    paymentUseCase: PaymentUseCase,
    repository: SessionRepository,
    localStorage: LocalStorage,
    storage: StorageProvider,
) : SessionController(useCase, repository, paymentUseCase, storage, usecase, localStorage) {
    private val stateHolder: StateLiveData<LoadState> = StateLiveData<LoadState>()

    private val paymentMethodsState = ValueLiveData<List<PaymentMethod>>()
    /**
     * Read-only view of paymentMethodsState, so callers cannot set data.
     */
    private val paymentMethods: LiveData<List<PaymentMethod>> = paymentMethodsState

    val state: LiveData<LoadState> get() = stateHolder

    fun paymentMethodsLiveData(): LiveData<List<PaymentMethod>> = paymentMethods

    fun refreshCurrency() {
        launch {
            // Replaces the list with the repository result; no loading or failure state is set
            // here.
            paymentMethodsState.setData(paymentRepository(Unit))
        }
    }

    @JvmField
    val loadingState = LiveDataFactory.create<Pair<Int, Boolean>>()

    /**
     * Returns the Job so the caller can cancel collection.
     */
    fun startLocationCollection(): Job = launchJob {
        paymentMethodsUseCase(Unit)
    }

    /**
     * Every failure, cancellation included, ends in LoadState.Failure; cancellation only skips the
     * error tracking event. Success is set only after navigator and refreshCurrency both return.
     */
    fun loadPaymentMethods(paymentMethodIds: ArrayList<String>): Job = launchWithHandler(
        onCatch = { exception ->
            // Cancellation is not reported as an error event
            if (exception !is CancellationException) {
                // A null exception message is sent as an empty string.
                trackEvent(
                    TrackingEvent.Payment.PaymentMethodsUpdate.errorEvent(),
                    listOf(TrackingParam.ERROR.param to exception.message.orEmpty())
                )
            }
            stateHolder.setState(LoadState.Failure(exception))
            exception
        },
        onPerform = {
            trackEvent(TrackingEvent.Payment.PaymentMethodsUpdate)
        },
        onExecute = {
            navigator(paymentMethodIds)
            refreshCurrency()
            stateHolder.setState(LoadState.Success)
        }
    )
}

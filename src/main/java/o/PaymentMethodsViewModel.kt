package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.Analytics
import app.LoadState
import com.jaldara.emea.base_kmm.data.vo.PaymentMethod
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PaymentMethodsViewModel(
    private val paymentMethodService: PaymentMethodService,
    private val analytics: Analytics,
) : ViewModel() {
    private val stateHolder = MutableLiveData<LoadState>()

    private val paymentMethodsState = MutableLiveData<List<PaymentMethod>>()
    /**
     * Read-only view of paymentMethodsState, so callers cannot set data.
     */
    private val paymentMethods: LiveData<List<PaymentMethod>> = paymentMethodsState

    val state: LiveData<LoadState> get() = stateHolder

    fun paymentMethodsLiveData(): LiveData<List<PaymentMethod>> = paymentMethods

    fun refreshPaymentMethods() {
        viewModelScope.launch {
            // Replaces the list with the API's; no loading or failure state is set here (a failure
            // leaves the cached list).
            paymentMethodsState.value = runCatching { paymentMethodService.refreshPaymentMethods() }
                .getOrElse { paymentMethodService.getPaymentMethods() }
        }
    }

    @JvmField
    val loadingState = MutableLiveData<Pair<Int, Boolean>>()

    /**
     * Shows the cached list; returns the Job so the caller can cancel it.
     */
    fun showCachedPaymentMethods(): Job = viewModelScope.launch {
        paymentMethodsState.value = paymentMethodService.getPaymentMethods()
    }

    /**
     * Deletes the given payment methods. Every failure, cancellation included, ends in
     * LoadState.Failure; cancellation only skips the error tracking event. Success is set only after
     * the deletions and the refresh both return.
     */
    fun removePaymentMethods(paymentMethodIds: ArrayList<String>): Job = viewModelScope.launch {
        analytics.trackEvent("payment_methods_update")
        try {
            paymentMethodService.removePaymentMethods(paymentMethodIds)
            paymentMethodsState.value = paymentMethodService.refreshPaymentMethods()
            stateHolder.value = LoadState.Success
        } catch (exception: Throwable) {
            // Cancellation is not reported as an error event
            if (exception !is CancellationException) {
                analytics.trackEvent("payment_methods_update_error:${exception.message.orEmpty()}")
            }
            stateHolder.value = LoadState.Failure(exception)
        }
    }
}

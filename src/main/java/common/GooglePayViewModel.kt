package common

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import o.PaymentGateway

/** Google Pay for the payment sheet: ready when the market has it and the wallet answers ready to pay (as shared.ReloadViewModel asks it). */
class GooglePayViewModel(context: Context, config: shared.ReloadConfig, wallet: PaymentGateway) : ViewModel() {
    private val ready = MutableLiveData(false)
    private val paymentDataResult = MutableLiveData<Intent?>()

    init {
        viewModelScope.launch {
            ready.value = config.supportsGooglePay && wallet.isReadyToPay(wallet.createPaymentsClient(context))
        }
    }

    fun isReadyToPay(): LiveData<Boolean> = ready

    /** The wallet sheet's answer, as the host activity got it. */
    fun getPaymentDataResult(): LiveData<Intent?> = paymentDataResult

    fun clearPaymentDataResult() {
        if (paymentDataResult.value != null) paymentDataResult.value = null
    }

    /** The host activity passes on the wallet sheet's OK result. */
    fun handleResult(intent: Intent?) {
        paymentDataResult.value = intent
    }
}

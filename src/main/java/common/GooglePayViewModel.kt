package common

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import o.PaymentGateway

/** Google Pay for the payment sheet: ready when the market has it and the wallet answers ready to pay (as shared.ReloadViewModel asks it). */
class GooglePayViewModel(context: Context, config: shared.ReloadConfig, wallet: PaymentGateway) : ViewModel() {
    private val ready = MutableLiveData(false)

    init {
        viewModelScope.launch {
            ready.value = config.supportsGooglePay && wallet.isReadyToPay(wallet.createPaymentsClient(context))
        }
    }

    fun isReadyToPay(): LiveData<Boolean> = ready
}

package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Google Pay for the payment sheet. The wallet's stand-in answers "not ready to pay", so the sheet never offers it. */
class GooglePayViewModel : ViewModel() {
    private val ready = MutableLiveData(false)

    fun isReadyToPay(): LiveData<Boolean> = ready
}

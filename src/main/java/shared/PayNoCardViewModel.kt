/*
 * Adds a digital card when the footer button is tapped. On success the new card is published on
 * card(); on failure the error goes to errors and a refresh event follows. checkSvcSupport reports
 * the flag given at construction.
 */
package shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldara.emea.base_kmm.data.vo.Card
import kotlinx.coroutines.launch
import o.AddDigitalCardUseCase

/** The pay tab without cards: adds a digital card when stored-value cards are offered. */
class PayNoCardViewModel(
    private val addDigitalCard: AddDigitalCardUseCase,
    private val svcEnabled: Boolean,
) : ViewModel() {
    private val added = MutableLiveData<Card>()
    private val refresh = MutableLiveData<Unit>()
    val errors = MutableLiveData<Throwable>()

    fun card(): LiveData<Card> = added

    fun refreshEvent(): LiveData<Unit> = refresh

    fun checkSvcSupport(onResult: (Boolean) -> Unit) = onResult(svcEnabled)

    /**
     * Each tap launches its own request, and repeated taps are not merged here.
     */
    fun onFooterButtonClicked() {
        viewModelScope.launch {
            runCatching { addDigitalCard.addCard(Unit) }
                .onSuccess { added.value = it }
                .onFailure { errors.value = it; refresh.value = Unit }
        }
    }
}

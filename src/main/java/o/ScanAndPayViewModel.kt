/*
 * Exposes the stored cards as screen state. Card refreshes run in viewModelScope, and any failure
 * is posted to errors.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.CardRepository
import app.RefreshCardsUseCase
import app.ScanAndPayState
import com.jaldara.emea.base_kmm.data.vo.Card
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The card carousel: the stored cards; refresh (and selecting a card) fetches cards and balances. */
class ScanAndPayViewModel(
    private val cards: CardRepository,
    private val refreshCards: RefreshCardsUseCase,
) : ViewModel() {
    /**
     * Each emitted card list becomes a new state, with 0 and an empty string as its other two
     * values.
     */
    val stateLiveData: LiveData<ScanAndPayState> = cards.observeCards().map { list -> ScanAndPayState(list, 0, "") }.asLiveData()

    val errors = MutableLiveData<Throwable>()

    /**
     * Ignores which card was chosen and simply starts a refresh.
     */
    fun selectCard(card: Card) = refresh()

    fun refresh() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread by default, so errors.value can be set
            // directly. A failure is reported, not rethrown.
            runCatching { refreshCards.refreshCards(RefreshCardsUseCase.Params(false)) }.onFailure { errors.value = it }
        }
    }
}

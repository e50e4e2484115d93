package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.CardRepository
import app.RefreshCardsUseCase
import com.jaldara.emea.base_kmm.data.vo.Card
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** What the pay tab shows: the primary card's title and balance, and which tabs there are. */
data class PayState(
    val balanceVisible: Boolean?,
    val cardTitle: String?,
    val scanOnly: Boolean?,
    val hasLoyaltyCard: Boolean?,
    val card: Card?,
    val payEnabled: Boolean?,
)

/** The pay tab: the cards as stored, refreshed from the API when the tab is first shown. */
class PayViewModel(
    cards: CardRepository,
    private val refresh: RefreshCardsUseCase,
    private val scanOnlyEnabled: Boolean,
) : ViewModel() {

    val payState: LiveData<PayState> = cards.observeCards().map { list ->
        val primary = list.firstOrNull { it.isPrimary == true } ?: list.firstOrNull()
        PayState(primary != null, primary?.nickname, scanOnlyEnabled, true, primary, list.isNotEmpty())
    }.asLiveData()

    init {
        viewModelScope.launch { runCatching { refresh.refreshCards(RefreshCardsUseCase.Params(false)) } }
    }
}

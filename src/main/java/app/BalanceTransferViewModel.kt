package app

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldara.emea.base_kmm.data.vo.Card
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import o.CurrencyFormat

/** What the transfer sheet shows or reports. */
sealed class BalanceTransferState {
    /** The source card, the cards it can go to (the selected one at [selectedIndex]), and the amount that would move. */
    data class Content(val source: Card, val targets: List<Card>, val selectedIndex: Int, val summary: TransferSummary) : BalanceTransferState()

    /** The transfer went through; partial when the target's limit capped it. */
    data class Success(val isPartial: Boolean, val amount: Double, val nickname: String, val currencyCode: String) : BalanceTransferState()

    object Failed : BalanceTransferState()
}

/** The amount that would move, formatted, and whether the whole source balance fits. */
data class TransferSummary(val formattedAmount: String, val amount: Double, val isPartial: Boolean, val hasHeadroom: Boolean)

class BalanceTransferViewModel(
    private val context: Context,
    private val maxCardBalance: Double,
    private val cardRepository: CardRepository,
) : ViewModel() {

    private val state = MutableLiveData<BalanceTransferState>()
    private val cards = mutableListOf<Card>()
    private lateinit var sourceCard: Card
    private var selectedCard: Card? = null
    private var inRange: Boolean? = null
    private var remaining: Double = 0.0
    private val progress = MutableLiveData(false)

    /**
     * Observers see nothing until the first loaded state.
     */
    val transferState: LiveData<BalanceTransferState> = state
    val progressState: LiveData<Boolean> = progress

    fun selectCard(cardId: String) {
        viewModelScope.launch {
            val cards = cardRepository.getCards()
            // cardId must be among the loaded cards, or the non-null assertion throws.
            sourceCard = cards.firstOrNull {
                it.cardId == cardId
            }!!
            this@BalanceTransferViewModel.cards.clear()
            this@BalanceTransferViewModel.cards.addAll(cards.filter { otherCard ->
                otherCard.cardId != cardId
            })
            // Selection starts at the first other card, matching selectedIndex 0.
            selectedCard = this@BalanceTransferViewModel.cards.firstOrNull()
            // Needs at least one other card; first() throws on an empty list.
            val summary = buildSummary(sourceCard, this@BalanceTransferViewModel.cards.first())
            state.value = BalanceTransferState.Content(sourceCard, this@BalanceTransferViewModel.cards.toList(), 0, summary)
        }
    }

    fun selectCardAt(index: Int) {
        selectedCard = cards[index]
        val current = state.value as? BalanceTransferState.Content

        // Before the first Content state only selectedCard changes.
        val target = selectedCard
        if (current != null && target != null) {
            state.value = current.copy(selectedIndex = index, summary = buildSummary(sourceCard, target))
        }
    }

    /**
     * Works out how much can move from [source] to [target]
     * without going over the card balance limit.
     */
    private fun buildSummary(
        source: Card,
        target: Card
    ): TransferSummary {
        val firstAmount = source.balance ?: 0.0
        val secondAmount = target.balance ?: 0.0
        // Headroom on the target before it reaches maxCardBalance. Zero or less means nothing can
        // move: inRange becomes null and remaining 0.
        val possibleBonusCashback = maxCardBalance - secondAmount
        if (possibleBonusCashback > 0.0) {
            // Example: limit 100, target 70, source 50 gives headroom 30, so 50 - 30 = 20 > 0 and
            // remaining is 30 with inRange true. A source of 20 gives -10, so remaining is 20 with
            // inRange false.
            val remainingTopUpValue = firstAmount - possibleBonusCashback
            if (remainingTopUpValue > 0.0) {
                inRange = true
                remaining = possibleBonusCashback
            } else {
                inRange = false
                remaining = firstAmount
            }
        } else {
            inRange = null
            remaining = 0.0
        }

        val formattedRemainingAmount = CurrencyFormat.format(context, remaining)
        return TransferSummary(formattedRemainingAmount, remaining, inRange == true, inRange != null)
    }

    fun transfer(showProgress: Boolean): Job = viewModelScope.launch {
        // Runs only with a selected target and non-null inRange. With no headroom nothing is sent
        // and no Success is emitted.
        val card = selectedCard
        val isPartial = inRange
        if (card == null || isPartial == null || remaining <= 0.0) return@launch
        if (showProgress) progress.value = true
        runCatching {
            cardRepository.transfer(sourceCard.cardId.orEmpty(), card.cardId.orEmpty(), remaining)
        }.onSuccess {
            state.value = BalanceTransferState.Success(isPartial, remaining, card.nickname ?: "", sourceCard.balanceCurrencyCode.orEmpty())
        }.onFailure {
            state.value = BalanceTransferState.Failed
        }
        progress.value = false
    }
}

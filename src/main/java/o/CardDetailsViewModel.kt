package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.CardRepository
import com.jaldara.emea.base_kmm.data.vo.Card
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/** The sections the card screen shows, in order. */
enum class CardSection { FeatureEnabled, FeatureDisabled, EmptySource, CachedSource, PhysicalCard, NewUser, ExistingUser, Footer }

enum class CardStyle { Highlighted, Regular }

/** One card's screen: the card as stored, its sections, nickname, primary and removal. */
@OptIn(ExperimentalCoroutinesApi::class)
class CardDetailsViewModel(
    private val cards: CardRepository,
    private val autoReloadEnabled: Boolean,
) : ViewModel() {
    private val refreshFlow = MutableLiveData<Unit?>()
    /** After set primary or removal succeeded (then null). */
    val refreshSignal: LiveData<Unit?> = refreshFlow
    val errors = MutableLiveData<Throwable?>()
    private val progress = MutableLiveData(false)
    val progressState: LiveData<Boolean> = progress

    private val cardIdFlow = MutableStateFlow<String?>(null)
    /**
     * transformLatest cancels the query for an earlier id once a new id arrives. The value stays
     * null until something collects and the query emits, so every reader below returns early on
     * null.
     */
    private val cardFlow: StateFlow<Card?> = cardIdFlow.filterNotNull()
        .transformLatest { id -> emitAll(cards.observeCard(id)) }
        .flowOn(Dispatchers.Default)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null
        )

    val cardStream: LiveData<Card?> = cardFlow.asLiveData()
    private val sourcesFlow = MutableLiveData<List<CardSection>>(emptyList())
    val sourcesStream: LiveData<List<CardSection>> = sourcesFlow
    private val styleFlow = MutableLiveData<CardStyle>()
    val styleStream: LiveData<CardStyle> = styleFlow

    /** The card the screen was opened with, until the stored one arrives. */
    private var openedCard: Card? = null

    private fun currentCard(): Card? = cardFlow.value?.takeIf { it.cardId == openedCard?.cardId } ?: openedCard

    fun onCardChanged(card: Card, newUserStatus: Boolean) {
        openedCard = card
        // Sections are built from the passed card at once, without waiting for the query on its
        // id.
        buildSources(card, newUserStatus)

        // the card id may be null; it is passed on as it is
        cardIdFlow.value = card.cardId
    }

    /**
     * Picks the style for the current card, if there is one.
     */
    fun updateStyle() {
        val card = currentCard() ?: return
        // A missing balance counts as 0, so only a card with a positive balance, e.g. 0.01, is
        // Highlighted.
        styleFlow.value = when {
            card.isActive() -> {
                if ((card.balance ?: 0.0) > 0.0) {
                    CardStyle.Highlighted
                } else {
                    CardStyle.Regular
                }
            }
            else -> CardStyle.Regular
        }
    }

    /**
     * Makes the current card the primary one, then signals a refresh.
     */
    fun makePrimary() = launchRequest {
        val card = currentCard() ?: return@launchRequest
        cards.setPrimary(card.cardId.orEmpty())
        signalRefresh()
    }

    /**
     * Removes the current card from the account, then signals a refresh.
     */
    fun removeCard() = launchRequest {
        val card = currentCard() ?: return@launchRequest
        cards.unregister(card.cardId.orEmpty())
        signalRefresh()
    }

    /**
     * Sends a new nickname for the current card.
     * @param nickname the new nickname, ignored when empty or unchanged
     */
    fun updateNickname(nickname: String) = launchRequest {
        val card = currentCard() ?: return@launchRequest
        if (nickname.isNotEmpty()) {
            if (nickname != card.nickname) {
                // A null cardId is sent as an empty string.
                cards.updateNickname(card.cardId.orEmpty(), nickname)
            }
        }
    }

    /**
     * Progress is shown only when the refresh does not close on its own.
     */
    fun refreshCards(autoCloseOnScan: Boolean) = launchRequest(showProgress = !autoCloseOnScan) {
        cards.saveCards(cards.loadCards())
    }

    /**
     * Rebuilds the list of sections shown for the card.
     */
    private fun buildSources(card: Card, isNewUser: Boolean) {
        // Order is fixed: feature section, source section, optional PhysicalCard, user section,
        // Footer, giving four or five entries.
        val sources = mutableListOf<CardSection>()
        val extra = when {
            autoReloadEnabled -> CardSection.FeatureEnabled
            else -> CardSection.FeatureDisabled
        }
        sources.add(extra)
        val mbw = when {
            // Null isDigital counts as not digital here, so such a card gets CachedSource unless
            // it is active with a positive balance.
            card.isDigital == true || (card.isActive() && (card.balance ?: 0.0) > 0.0) -> CardSection.EmptySource
            else -> CardSection.CachedSource
        }
        sources.add(mbw)
        // Compared with false directly, so a null isDigital adds no PhysicalCard section.
        if (card.isDigital == false) {
            sources.add(CardSection.PhysicalCard)
        }

        val rtr = when {
            isNewUser -> CardSection.NewUser
            else -> CardSection.ExistingUser
        }
        sources.add(rtr)
        sources.add(CardSection.Footer)
        sourcesFlow.value = sources
    }

    /** A stored card (one with an id) is an active one. */
    private fun Card.isActive() = cardId != null

    private fun signalRefresh() {
        refreshFlow.value = Unit
        refreshFlow.value = null
    }

    private fun launchRequest(showProgress: Boolean = true, block: suspend () -> Unit) = viewModelScope.launch {
        if (showProgress) progress.value = true
        runCatching { block() }.onFailure { errors.value = it }
        progress.value = false
    }
}

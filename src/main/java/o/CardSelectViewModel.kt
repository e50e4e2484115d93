/*
 * Backs a card-picking screen. Typed queries go through onQueryChanged to the requester's search,
 * whose callbacks store the results and post loading, success or error states. Each query path
 * ends in updateListState, which shows the wallet's cards when the query is empty and the search
 * results otherwise. A query that arrives while the state reads loading is held in pendingQuery
 * and run when the current search calls back. Adding a card writes it to the wallet, then asks the
 * requester to register it and posts one-shot actions for the view.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.launch

class CardSelectViewModel(
    private val store: CardStore,
    private val requester: Requester,
    private val wallet: CardWallet
) : ViewModel() {

    // Query typed while a search is still running; it is run once that search returns.
    private var pendingQuery: String? = null
    /**
     * Results of the last completed search, or null after a failed one; they are shown only while
     * searchQuery is non-empty.
     */
    private var cards: List<Card>? = null
    private var searchBounds: LatLngBounds? = null

    private var searchQuery = ""
    /**
     * Read from the wallet once, at construction, and listed whenever the query is empty.
     */
    private var allCards = wallet.cards

    private val mutableUiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState>
        get() = mutableUiState

    private val mutableActions = MutableLiveData<CardAction>()
    val actions: LiveData<CardAction>
        get() = mutableActions.map {
            // Every value other than NoAction delivered through this mapping posts NoAction straight
            // after, so each action is seen once and not replayed to a new observer.
            if (it !is CardAction.NoAction) resetActions()
            it
        }

    private val mutableListState = MutableLiveData<CardsState>()
    val listState: LiveData<CardsState>
        get() = mutableListState

    /**
     * Set synchronously so the first observer of each stream sees a defined starting value.
     */
    init {
        mutableUiState.value = UiState.IdleState
        mutableActions.value = CardAction.NoAction
    }

    fun onQueryChanged(query: String) {
        when {
            query.isEmpty() -> clearQuery()
            // Each new query typed during loading replaces the held one. For example, typing "a",
            // "ab" and "abc" during one search runs only "abc" afterwards.
            mutableUiState.value is UiState.LoadingState -> pendingQuery = query
            else -> applyQuery(query)
        }
    }

    fun clearQuery() {
        pendingQuery = null
        searchQuery = ""
        updateListState()
    }

    private fun applyQuery(query: String) {
        searchQuery = query
        if (query.isEmpty()) {
            updateListState()
            return
        }
        mutableUiState.postValue(UiState.LoadingState)
        // In both callbacks a held query takes priority: the finished search's outcome is dropped
        // and the newer query is searched instead, so results for stale text are never shown.
        requester.search(query, searchBounds, { searchResults ->
            if (pendingQuery != null) {
                applyQuery(pendingQuery!!)
                pendingQuery = null
            } else {
                cards = searchResults
                mutableUiState.postValue(UiState.SuccessState)
                updateListState()
            }
        }, { error ->
            val next = pendingQuery
            if (next != null) {
                pendingQuery = null
                applyQuery(next)
            } else {
                cards = null
                mutableUiState.postValue(UiState.ErrorState(error.message))
                updateListState()
            }
        })
    }

    fun addNewCard(card: Card) {
        logEvent(AnalyticsEvent.CardSelect.AddCard, null)
        addCard(card)

        mutableActions.postValue(CardAction.AddCardAction)
        // The wallet copy is replaced only when the returned card carries a cardId, but the view
        // is asked to select the returned card either way.
        requester.requestCardAdd(card, { updatedCard ->
            updatedCard.cardId?.let { wallet.updateCard(updatedCard) }
            mutableActions.postValue(CardAction.SelectCardAction(updatedCard))
        }, { error ->
            mutableActions.postValue(CardAction.ShowMessageAction(error.message))
        })
    }

    fun addCard(card: Card) {
        wallet.addCard(card)
    }

    fun updateSearchBounds(latLng: LatLng) {
        // The two points are taken at opposite bearings from the position, and the box spanning
        // them limits every later search.
        val ne = latLng.offset(5000.0, 45.0)
        val sw = latLng.offset(5000.0, 225.0)

        searchBounds = LatLngBounds.builder()
            .include(ne)
            .include(sw)
            .build()
    }

    fun resetActions() {
        mutableActions.postValue(CardAction.NoAction)
    }

    fun logEvent(event: AnalyticsEvent, params: List<Pair<String, Any>>?) {
        viewModelScope.launch {
            // Any failure while logging is caught and dropped, so analytics cannot end the
            // coroutine with an error.
            runCatching { store.logEvent(event, params) }
        }
    }

    /**
     * Empty results map to NoCards or UnknownCards, depending on which list is current.
     */
    private fun updateListState() {
        if (searchQuery.isEmpty()) {
            if (allCards.isNullOrEmpty())
                mutableListState.postValue(CardsState.NoCards)
            else
                mutableListState.postValue(CardsState.CardList(allCards!!))
        } else {
            if (cards.isNullOrEmpty())
                mutableListState.postValue(CardsState.UnknownCards)
            else
                mutableListState.postValue(CardsState.KnownCards(cards!!))
        }
    }

    /**
     * One-shot events for the view, cleared back to NoAction through the actions mapping.
     */
    sealed class CardAction {
        object NoAction : CardAction()
        object AddCardAction : CardAction()
        class SelectCardAction(val card: Card) : CardAction()
        class ShowMessageAction(val messageText: String?) : CardAction()
    }

    /**
     * Which list the screen shows.
     */
    sealed class CardsState {
        object NoCards : CardsState()
        object UnknownCards : CardsState()
        class KnownCards(val cards: List<Card>) : CardsState()
        class CardList(val cards: List<Card>) : CardsState()
    }

    /**
     * Progress of the current search.
     */
    sealed class UiState {
        object IdleState : UiState()
        object LoadingState : UiState()
        class ErrorState(val message: String?) : UiState()
        object SuccessState : UiState()
    }
}

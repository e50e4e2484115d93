/*
 * Turns typed text into place predictions, and a picked suggestion into a fetched place. Results
 * go out on three LiveData streams: uiState for loading, results and errors, effects for the
 * empty, idle and recents views, and actions for messages and the chosen place. onQueryChanged
 * records the latest query and drops any answer whose text no longer matches it. selectPlace
 * fetches only when the suggestion has no location, then puts the place first in the recents that
 * load shows. Both calls wrap Places tasks in await, which suspends until the task's success or
 * failure listener runs.
 */
package shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import o.InfoRowMapper
import o.PlaceListener
import o.PlaceSuggestion
import o.PredictionsListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** A row of the map search. */
typealias SearchResult = PlaceSuggestion

/**
 * The map's place search (MapSearchDialog): predictions for the typed text from the Places client,
 * the chosen place fetched for its location, and the places chosen before as recents.
 */
class MapSearchViewModel(
    private val places: PlacesClient,
    private val mapper: InfoRowMapper,
) : ViewModel() {

    /**
     * Loading is set before each prediction request. Results only ever holds a non-empty list,
     * because an empty answer goes to effects as ShowEmpty instead.
     */
    sealed class UiState {
        object Loading : UiState()
        data class Results(val items: List<SearchResult>) : UiState()
        data class Error(val error: Throwable) : UiState()
    }

    sealed class Action {
        data class ShowMessage(val messageText: String?) : Action()
        data class SelectCardAction(val card: SearchResult) : Action()
    }

    sealed class Effect {
        data class ShowResults(val items: List<SearchResult>) : Effect()
        object ShowEmpty : Effect()
        data class ShowRecents(val items: List<SearchResult>) : Effect()
        object Idle : Effect()
    }

    private val state = MutableLiveData<UiState>()
    private val action = MutableLiveData<Action>()
    private val effect = MutableLiveData<Effect>()
    /**
     * Newest first, with at most one entry per placeId, because selectPlace removes any entry with
     * the same placeId before adding. The list lives only in memory for as long as this view model
     * does.
     */
    private val recents = ArrayList<SearchResult>()
    private var origin: LatLng? = null
    /**
     * The latest text. It is compared with the text each request was made for, so only the newest
     * query's answer is shown.
     */
    private var query = ""

    val uiState: LiveData<UiState> get() = state
    val actions: LiveData<Action> get() = action
    val effects: LiveData<Effect> get() = effect

    /** Recents, or nothing yet. */
    fun load() {
        // Resetting the query also makes a prediction request that is still running be dropped
        // when it answers. Its text is non-blank, so it no longer equals the empty query.
        query = ""
        // The effect gets a copy, so a later change to recents does not alter the list already
        // sent.
        effect.value = if (recents.isEmpty()) Effect.Idle else Effect.ShowRecents(recents.toList())
    }

    fun setLocation(location: LatLng?) {
        origin = location
    }

    fun onQueryChanged(text: String) {
        query = text
        // Blank text such as "  " shows recents (or Idle) again instead of asking for predictions.
        if (text.isBlank()) {
            load()
            return
        }
        state.value = UiState.Loading
        val request = FindAutocompletePredictionsRequest.builder().setQuery(text).setOrigin(origin).build()
        viewModelScope.launch {
            runCatching {
                await(places.findAutocompletePredictions(request)) { task, done ->
                    task.addOnSuccessListener(Runnable::run) { PredictionsListener(done, mapper)(it) }
                }
            }.onSuccess { items ->
                // An answer to a query the user has since changed is dropped.
                if (text != query) return@onSuccess
                if (items.isEmpty()) effect.value = Effect.ShowEmpty else state.value = UiState.Results(items)
            }.onFailure {
                // Failures are not checked against the current query, so an error from an older
                // query is still shown.
                state.value = UiState.Error(it)
                action.value = Action.ShowMessage(it.message)
            }
        }
    }

    /** The place is fetched for its location, then handed to the map and kept as a recent. */
    fun selectPlace(item: SearchResult) {
        viewModelScope.launch {
            runCatching {
                // A suggestion that already carries a location is used as it is, with no fetch.
                item.location?.let { return@runCatching item }
                val request = FetchPlaceRequest.newInstance(item.placeId, listOf(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.LOCATION))
                await(places.fetchPlace(request)) { task, done ->
                    task.addOnSuccessListener(Runnable::run) { PlaceListener(done, mapper, item)(it) }
                }
            }.onSuccess { place ->
                recents.removeAll { it.placeId == place.placeId }
                // For example, recents [A, B] with B selected again becomes [B, A].
                recents.add(0, place)
                action.value = Action.SelectCardAction(place)
            }.onFailure {
                action.value = Action.ShowMessage(it.message)
            }
        }
    }

    /**
     * listen attaches the success listener and resumes with the value it hands to done. The
     * failure listener resumes with the exception. Runnable::run runs both listeners on whichever
     * thread completes the task.
     */
    private suspend fun <R, T> await(task: Task<R>, listen: (Task<R>, (T) -> Unit) -> Unit): T =
        suspendCancellableCoroutine { cont ->
            listen(task) { cont.resume(it) }
            task.addOnFailureListener(Runnable::run) { cont.resumeWithException(it) }
        }
}

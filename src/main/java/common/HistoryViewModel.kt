/*
 * Loads the card history in pages on a background dispatcher and publishes the rows, a Loading,
 * Loaded or Failed state, and a loading flag as LiveData. The first request is conditional on the
 * cached Last-Modified. A 304 answer returns the cached rows, and a full fetch replaces the cache
 * only after its last page arrives.
 */
package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.history_kmm.data.vo.CardMinimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o.HistoryApi
import o.error

/** What the history list shows below its rows. */
sealed class HistoryUiState {
    object Loading : HistoryUiState()
    object Loaded : HistoryUiState()
    data class Failed(val error: Throwable) : HistoryUiState()
}

/**
 * Set to true when load starts and back to false after it succeeds or fails.
 */
data class HistoryLoadingState(val isLoading: Boolean)

/** The history fetched last, and the Last-Modified it came with. */
class HistoryCache {
    /**
     * Sent as the If-Modified-Since value only while entries is non-empty.
     */
    var lastModified: String? = null
    var entries: List<HistoryEntry> = emptyList()
}

/**
 * The card history (HistoryListFragment): every page of GET v1/me/cards/history, newest first;
 * when the history fetched before is unchanged (If-Modified-Since answered 304) it is shown again.
 */
class HistoryViewModel(private val api: HistoryApi, private val cache: HistoryCache) : ViewModel() {

    private val state = MutableLiveData<HistoryUiState>()
    private val rows = MutableLiveData<List<HistoryEntry>>()
    private val loading = MutableLiveData(HistoryLoadingState(false))

    val uiState: LiveData<HistoryUiState> get() = state
    val entries: LiveData<List<HistoryEntry>> get() = rows
    val loadingState: LiveData<HistoryLoadingState> get() = loading

    init {
        load()
    }

    /**
     * The first two values are set on the calling thread, which has to be the main thread; the
     * coroutine then uses postValue because it runs on Dispatchers.Default.
     */
    fun load() {
        state.value = HistoryUiState.Loading
        loading.value = HistoryLoadingState(true)
        viewModelScope.launch(Dispatchers.Default) {
            runCatching { fetchAll() }
                .onSuccess {
                    rows.postValue(it)
                    state.postValue(HistoryUiState.Loaded)
                }
                .onFailure { state.postValue(HistoryUiState.Failed(it)) }
            // Runs after either outcome, so the loading flag clears even when the fetch fails.
            loading.postValue(HistoryLoadingState(false))
        }
    }

    private suspend fun fetchAll(): List<HistoryEntry> {
        // An empty cache sends no condition, so a 304 can only come back for a request that has
        // cached rows to fall back on.
        val since = cache.lastModified?.takeIf { cache.entries.isNotEmpty() }
        val first = try {
            api.fetchHistory(since, 0, PAGE_SIZE)
        } catch (e: RepositoryException) {
            // Only a 304 answer to a conditional request falls back to the cache; any other
            // failure goes on to load as Failed.
            if (since != null && e.error.hasHttpStatus(304)) return cache.entries
            throw e
        }
        // Only the first page's Last-Modified is kept and stored.
        val lastModified = first.headers["Last-Modified"]
        val all = ArrayList<HistoryEntry>()
        var page = first.body()
        while (true) {
            val items = page.historyItems.orEmpty().map { dto ->
                dto.toHistoryEntry(dto.card?.let { CardMinimal(it.cardId.orEmpty(), it.nickname.orEmpty()) })
            }
            all += items
            // A copy of the list is posted after each page, so rows 1–10 appear before rows 11–20
            // have been fetched.
            rows.postValue(all.toList())
            val paging = page.paging
            // Stops when paging is missing, when hasMore is false, or when a page comes back
            // empty, so a server that keeps saying more cannot loop forever on empty pages.
            if (paging == null || !paging.hasMore() || items.isEmpty()) break
            // Later pages start at the previous page's endIndex and send no If-Modified-Since.
            page = api.fetchHistory(null, paging.endIndex, PAGE_SIZE).body()
        }
        // The cache is written only after every page succeeds, so a failure partway leaves the
        // older Last-Modified and rows in place.
        cache.lastModified = lastModified
        cache.entries = all
        return all
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}

/*
 * Builds the stores screen state in one MapState LiveData, computed on Dispatchers.Default. It
 * merges all stores, the filter codes, the walking times, the selection, the tab, the list mode
 * and list readiness. User actions either write to the local MutableStateFlows or send a coroutine
 * call to ConfigStore, and the combined flow recomputes from whichever input changed. The init
 * block separately asks for walking travel times whenever the set of nearby stores changes.
 */
package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.AppLogger
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.base_kmm.data.vo.TravelType
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import o.ConfigStore
import o.NearbyStoreMapper
import o.SelectionType
import o.StoreSelection

/**
 * The stores map and list: the stores around the device (or around the point the map was moved
 * to), narrowed by the selected filter codes, on the nearby or the favourites tab; the selected
 * store; walking times from the travel-time service.
 */
class StoresMapViewModel(private val stores: ConfigStore) : ViewModel() {

    data class MapState(
        val viewState: StoresViewState,
        val stores: List<NearbyStoreViewData>,
        val filters: List<String>,
        val selectedStore: NearbyStoreViewData?,
        val travelTimes: Map<Int, String>,
    )

    /**
     * Holds TAB_NEARBY or TAB_FAVOURITES, as set by onTabSelected.
     */
    private val tab = MutableStateFlow(TAB_NEARBY)
    private val listMode = MutableStateFlow(StoresViewState.LIST)
    /**
     * While this is false the view state is forced to LIST, whatever the other inputs are.
     */
    private val listReady = MutableStateFlow(false)
    private var selectionMode = false

    /**
     * Maps store id to walking time and drops stores whose walk time is missing or empty. For
     * example, store 7 with "5 min" becomes 7 to "5 min", while store 8 with "" is dropped.
     */
    private val travelTimes = stores.getNearbyStoresFlow().map { result ->
        result.stores.mapNotNull { s -> s.travelTime[TravelType.WALK]?.takeIf { it.isNotEmpty() }?.let { s.id to it } }.toMap()
    }

    /**
     * The typed combine overloads take at most five flows, so three are first packed into a
     * Triple. Nothing is emitted until every input flow has emitted once.
     */
    val mapState: LiveData<MapState> = combine(
        combine(stores.getAllStoresFlow(), stores.getSupportedLanguageCodes(), travelTimes) { a, b, c -> Triple(a, b, c) },
        stores.getSelectionFlow(),
        tab,
        listMode,
        listReady,
    ) { (result, codes, times), selection, tab, mode, ready ->
        val loaded = result.cacheInfo.lastLocationUpdateTime.toEpochMilliseconds() > 0
        // Each store must have every code as a feature; with no codes, all stores pass. On the
        // favourites tab only favourites remain.
        val shown = result.stores
            .filter { store -> codes.all { store.hasFeature(it) } }
            .filter { tab != TAB_FAVOURITES || it.isFavourite }
        val selectedId = selection.store?.id
        // If not ready, the state is LIST. If the stores are loaded and the nearby tab shows none,
        // it is NO_STORES. Otherwise it is the current list mode. An empty favourites tab
        // therefore keeps the list mode rather than showing NO_STORES.
        val viewState = when {
            !ready -> StoresViewState.LIST
            loaded && shown.isEmpty() && tab == TAB_NEARBY -> StoresViewState.NO_STORES
            else -> mode
        }
        // Each listed store is flagged against selectedId. The selected store is mapped with its
        // own id so that it is always flagged as selected.
        MapState(
            viewState,
            shown.map { NearbyStoreMapper.toViewData(it, selectedId) },
            codes,
            selection.store?.let { NearbyStoreMapper.toViewData(it, it.id) },
            times,
        )
    }.asLiveData(Dispatchers.Default)

    init {
        // Walking times are asked for each new set of nearby stores.
        viewModelScope.launch(Dispatchers.Default) {
            // distinctUntilChanged on the id lists means the same set of stores does not trigger a
            // second request, and empty lists are skipped. runCatching keeps a failing call from
            // ending the collection.
            stores.getNearbyStoresFlow()
                .map { r -> r.stores.map { it.id } }
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()
                .collect { runCatching { stores.setTravelType(TravelType.WALK) } }
        }
    }

    fun setSelectionMode(selection: Boolean) {
        selectionMode = selection
    }

    fun onListReady() {
        listReady.value = true
    }

    fun onMapLoaded() {
        AppLogger.debug("stores map loaded")
    }

    fun trackEvent(event: StoresEvent, params: List<Pair<String, Any>>?) {
        AppLogger.debug("event ${event.name} ${params.orEmpty()}")
    }

    fun showList() {
        listMode.value = StoresViewState.LIST
    }

    /** The map was moved to [center]: the stores around it are shown, the list folds to a button. */
    fun searchAround(center: LatLngDTO) {
        // The list folds to the view-list button first; setting the location then feeds new stores
        // through the flows.
        listMode.value = StoresViewState.VIEW_LIST
        viewModelScope.launch(Dispatchers.Default) { stores.setUserLocation(center) }
    }

    fun onTabSelected(position: Int) {
        tab.value = position
    }

    fun selectStore(store: NearbyStoreViewData) {
        viewModelScope.launch(Dispatchers.Default) {
            // The call is dropped if the store is no longer in either store flow.
            find(store)?.let { stores.setSelectedStore(it) }
        }
    }

    fun confirmSelection() {
        viewModelScope.launch(Dispatchers.Default) {
            val selection = stores.getSelectionState()
            // Only an existing selected store is turned into a CONFIRMED selection; with no store,
            // nothing changes.
            if (selection.store != null) stores.setSelectionState(StoreSelection(SelectionType.CONFIRMED, selection.store))
        }
    }

    /**
     * This reads the StateFlow's current value at once, with no suspension.
     */
    fun hasSelection(): Boolean = stores.getSelectionFlow().value.type == SelectionType.CONFIRMED

    /** Favourites need a signed-in user; a refusal leaves the store as it was. */
    fun toggleFavourite(store: NearbyStoreViewData) {
        viewModelScope.launch(Dispatchers.Default) {
            val found = find(store) ?: return@launch
            // The new value is the opposite of found.isFavourite from the store flows, not the
            // possibly stale flag on the view data.
            runCatching { stores.setFavourite(found, !found.isFavourite) }
                .onFailure { AppLogger.debug("favourite not changed: ${it.message}") }
        }
    }

    /**
     * All stores are searched before nearby ones, so a store present in both resolves to the
     * all-stores copy.
     */
    private fun find(store: NearbyStoreViewData): NearbyStore? =
        (stores.getAllStoresFlow().value.stores + stores.getNearbyStoresFlow().value.stores).firstOrNull { it.id == store.id }

    companion object {
        const val TAB_NEARBY = 0
        const val TAB_FAVOURITES = 1
    }
}

/**
 * LIST shows the full list, NO_STORES shows the empty state, and VIEW_LIST folds the list to a
 * button.
 */
enum class StoresViewState { LIST, NO_STORES, VIEW_LIST }

/** What the stores screen reports. */
sealed class StoresEvent(val name: String) {
    /**
     * Each action object carries the event name that trackEvent logs.
     */
    sealed class Action(name: String) : StoresEvent(name) {
        object ViewListClicked : Action("stores_view_list")
        object SearchClicked : Action("stores_search")
        object FilterClicked : Action("stores_filter")
        object StoreMarkerClicked : Action("stores_marker")
        object StoreInfoClicked : Action("stores_info")
    }
}

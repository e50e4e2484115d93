/*
 * Builds the state of the stores map screen from several flows. The open-now flag picks the store
 * stream from the repository. Those stores are filtered by the loaded filter names, mapped with
 * the selected store's id into visible stores, and the bottom sheet state is adjusted along the
 * way. Everything is combined into one MapStore for the binding. Init fetches the location and
 * loads filters, and clearing resets the nearby repository.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Clock

/**
 * Nearby stores, quick filters, selected store and bottom sheet state for the stores map.
 */
class StoreHolder(
    private val storesRepository: StoreRepository,
    private val latLngStoreLoader: LatLngStoreLoader,
    private val storeListFlowProvider: StoreListFlowProvider,
    private val storeIdListLoader: StoreIdListLoader,
    private val refreshAction: RefreshAction,
    private val locationProvider: LocationProvider,
    private val userLocationSource: UserLocationSource,
    private val nearbyStoreSaver: NearbyStoreSaver,
    private val storeStateSync: StoreStateSync,
    private val storeFilterLoader: StoreFilterLoader,
    private val nearbyRepository: StoreFlowProvider,
    initialState: OwnerState,
    delegate: ViewModelDelegate
) : BaseViewModel(initialState, delegate) {

    /**
     * Holds a default wrapped value until the location requested in init arrives.
     */
    private val locationState: MutableStateFlow<Wrapped<LatLngDTO>> = MutableStateFlow(Wrapped(Asset.newDefault()))
    /**
     * Mirrors the selected store from storeStateSync, but onSelectedStoreChanged also writes it,
     * so whichever write comes last wins.
     */
    private val selectedStore = MutableStateFlow<NearbyStoreViewData?>(null).also { flow ->
        launch {
            storeStateSync.selectedStore().collect { flow.value = it }
        }
    }
    private val openNow = MutableStateFlow<Boolean?>(null)
    /**
     * No stores load until setOpenNow gives a value, because the initial null is dropped. A new
     * flag cancels the previous repository stream, and the initial state has an empty store list.
     */
    private val filteredStores = openNow
        .filterNotNull()
        .transformLatest { isOpenNow ->
            emitAll(storesRepository.stores(isOpenNow))
        }
        .flowOn(Dispatchers.Default)
        .stateIn(storesScope(), SharingStarted.WhileSubscribed(), StoreFilterState(emptyList(), StoreCameraListener(
            Clock.System.now(),
            LatLngDTO()
        )))
    private val filterNames: StateFlow<List<String>> = stateFlowOf(storeListFlowProvider)
    private val bottomSheetState = MutableStateFlow(BottomSheetState.NO_STORES)
    private val visibleStores = combine(
        filteredStores,
        filterNames,
        selectedStore,
    ) { state, names, data ->
        val storesList = state.stores
        // A store is kept only if every filter name passes, so an empty name list keeps all
        // stores. With names OPEN_NOW and X, an open store carrying X passes, and a closed store
        // without an OPEN_NOW filter fails.
        val filteredStoreList = storesList.filter { store ->
            val storeFilters = store.filters().map { it.name() }
            // A store passes a time filter by its opening hours or by carrying the filter itself.
            names.all { s ->
                when {
                    s == "OPEN_247" && store.closeTime()?.open24hours() == true -> true
                    s == "OPEN_NOW" && store.closeTime()?.isOpenNow() == true -> true
                    else -> s in storeFilters
                }
            }
        }
        // Passing the selected id lets the mapper mark the selected store, and it is null when
        // nothing is selected.
        val mapped = filteredStoreList.map { NearbyStoreMapper.map(it, data?.storeId()) }
        // With an empty result the sheet becomes NO_STORES. With stores it moves from NO_STORES to
        // LIST, and LIST or VIEW_LIST is kept as it is.
        bottomSheetState.update {
            when {
                mapped.isEmpty() -> BottomSheetState.NO_STORES
                it == BottomSheetState.NO_STORES -> BottomSheetState.LIST
                else -> it
            }
        }
        mapped
    }.flowOn(Dispatchers.Default)
        .stateIn(storesScope(), SharingStarted.WhileSubscribed(), emptyList())
    private val userLocation = MutableStateFlow(Wrapped<LatLngDTO?>(null)).also { flow ->
        launch {
            userLocationSource.locations().collect { flow.value = Wrapped(it) }
        }
    }

    /**
     * Each change in any of the eight flows rebuilds the MapStore.
     */
    override val bindingDelegate: MapFragmentHolder<MapStore> = createBindingDelegate(
        combineAll(
            loadingState(),
            errorState(),
            locationState,
            userLocation,
            visibleStores,
            selectedStore,
            filterNames,
            bottomSheetState
        ) { loading, error, location, currentLocation, stores, selected, filters, sheetState ->
            MapStore(loading, error, location, currentLocation, stores, selected, filters, sheetState)
        }
    )

    /**
     * Tracks the save started by onStoreSelected so that overlapping selections are dropped.
     */
    var job: Job? = null

    init {
        // launchLocationUpdates starts its own coroutine, so loading filters does not wait for the
        // location.
        launch {
            launchLocationUpdates()
            storeFilterLoader.load(Unit)
        }
    }

    private fun launchLocationUpdates() {
        launch {
            locationState.value = Wrapped(locationProvider.getLocation(Unit))
        }
    }

    /**
     * Passing false only changes the repository query and does not clear filters saved earlier.
     */
    fun setOpenNow(value: Boolean) {
        openNow.value = value
        if (value) {
            applyFilters(listOf("XO", "OPEN_NOW"))
        }
    }

    private fun applyFilters(filters: List<String>) {
        launch {
            // OPEN_247 and OPEN_NOW are saved even when the loader does not list them. Any other
            // name, XO included, is saved only if it is among the loaded filters.
            val availableFilters = loadResult(storeFilterLoader).map { it.name() }
            val appliedFilters: StoreIdListLoader = storeIdListLoader
            appliedFilters.save(
                filters.filter { fil ->
                    fil == "OPEN_247" || fil == "OPEN_NOW" || fil in availableFilters
                })
        }
    }

    fun refresh(): Job {
        return launch {
            refreshAction.invoke(Unit)
        }
    }

    fun fetchUserLocation(): Job {
        return launch {
            val location = locationProvider.getLocation(Unit)
            userLocation.value = Wrapped(location)
        }
    }

    fun reloadStores() {
        launch {
            storesRepository.refresh(Unit)
        }
    }

    fun onSelectedStoreChanged(store: NearbyStoreViewData) {
        launch {
            // The sheet is set to LIST before the selection changes.
            bottomSheetState.value = BottomSheetState.LIST
            selectedStore.value = store
        }
    }

    fun isStoreConfirmed(): Boolean {
        // Reads the current value once, so the result can go stale.
        return stateFlowOf(nearbyRepository).value.status() == ConfirmationStatus.CONFIRMED
    }

    fun onStoreSelected(store: NearbyStoreViewData) {
        // Ignore while a previous selection is still being saved.
        if (job?.isActive == true) {
            return
        }
        // The store is looked up in filteredStores rather than visibleStores, so a store hidden by
        // the name filters can still be saved. If no id matches, nothing is saved.
        job = launch {
            val target = filteredStores.value.stores
                .firstOrNull { it.id() == store.storeId() }
                ?: return@launch
            nearbyStoreSaver.save(target)
        }
    }

    fun loadStoresAround(latLng: LatLngDTO) {
        // The call runs with progress shown through the loading state.
        launchLoading(showProgress = true) {
            latLngStoreLoader.loadNearbyStores(latLng)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The reset runs in a new coroutine after the base class has been cleared.
        resetState()
    }

    private fun resetState() {
        launch {
            nearbyRepository.reset(Unit)
        }
    }

    fun showList() {
        bottomSheetState.value = BottomSheetState.LIST
    }

    fun showViewList() {
        bottomSheetState.value = BottomSheetState.VIEW_LIST
    }
}

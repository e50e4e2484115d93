/*
 * Drives the nearby-store picker screen. It combines the loading state, errors, the nearby list,
 * the held store and the sheet mode into one view state, and it exposes the cart quantity, the
 * marker selection and the travel-time text as separate flows. User actions launch coroutines that
 * look stores up by id in the latest nearby list and pass the result to stateSync or storeSaver.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.TravelType
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.Clock

class NearbyStoresViewModel(
    cartCount: CartCountFlow,
    flows: NearbyStoreFlows,
    stateSync: StoreStateSync,
    private val travelTypeSaver: TravelTypeSaver,
    private val storeSaver: NearbyStoreSaver,
    stateProvider: StoreFlowProvider,
    settings: ViewModelSettings,
    enabled: ProgressHost
) : BaseViewModel(enabled, settings) {

    private val stateSync: StoreStateSync = stateSync
    private val storeFlow: StateFlow<StoreHolder> = stateProvider(Unit)
    val quantityFlow: CommonFlow<Quantity> = toCommonFlow(
        CartQuantityFlow(cartCount.counter(Unit))
    )
    private val storeSelectionState: MutableStateFlow<StoreSelectionState> = MutableStateFlow(
        StoreSelectionState.Loading
    )
    val storeSelectionFlow: CommonFlow<StoreSelectionState> = toCommonFlow(storeSelectionState)
    /**
     * Shared only while something collects. Until the first emission it holds an empty list at a
     * default location stamped now, so lookups by id find nothing.
     */
    private val stores: StateFlow<NearbyStoresState> = flows(Unit).stateIn(
        scope,
        SharingStarted.WhileSubscribed(),
        NearbyStoresState(
            emptyList(),
            TimedLocation(Clock.System.now(), LatLngDTO())
        )
    )
    /**
     * Starts at DRIVE and is changed only through setTravelType.
     */
    private val travelType: MutableStateFlow<TravelType> = MutableStateFlow(TravelType.DRIVE)
    private val listModeFlow: MutableStateFlow<BottomSheetState> = MutableStateFlow(
        BottomSheetState.VIEW_LIST
    )

    /**
     * Holds the running saveStore coroutine so that repeated calls are ignored while it is active.
     */
    @JvmField
    var storeUpdateJob: Job? = null

    // Formatted travel time of the current store; requests the travel type when none is known.
    val storeNameFlow: CommonFlow<String> = toCommonFlow(
        withErrorHandling(
            combine(
                travelType,
                storeFlow
            ) { type: TravelType, fulfillmentState: StoreHolder ->
                val travelTime = fulfillmentState.store?.travelTimes?.get(type)?.let {
                    TravelTimeFormatter.format(it)
                }
                // A missing store, missing travel times or no entry for this type calls the saver
                // with the type and emits an empty string. For example, switching to a type absent
                // from travelTimes emits "".
                if (travelTime != null) {
                    travelTime
                } else {
                    travelTypeSaver(type)
                    ""
                }
            }
        ).flowOn(Dispatchers.Default)
    )

    /**
     * Rebuilds the whole view state whenever any of the five inputs emits. combine waits until
     * each input has emitted once.
     */
    override val viewStateFlow: CommonFlow<PickStoreViewState> = toCommonFlow(
        combine(
            loadingFlow,
            errorFlow,
            stores,
            storeFlow,
            listModeFlow,
            ::createViewState
        )
    )

    private suspend fun createViewState(
        loading: Boolean,
        error: Event<Throwable>,
        nearbyStoresState: NearbyStoresState,
        storeHolder: StoreHolder,
        listMode: BottomSheetState
    ) = StoreStateBuilder(
        loading,
        error,
        nearbyStoresState,
        storeHolder,
        listMode
    ).build()

    fun selectStore(store: NearbyStoreViewData) {
        launchInScope {
            // If the tapped id is no longer in the nearby list, nothing happens.
            val theStore =
                stores.value.stores.firstOrNull { it.id == store.id }
                    ?: return@launchInScope
            // Selection sends SELECTED with false, whereas confirmSelection sends CONFIRMED with
            // true.
            stateSync(
                StoreHolder(ConfirmationStatus.SELECTED, theStore) to false
            )
        }
    }

    fun isConfirmed(): Boolean {
        return storeFlow.value.status == ConfirmationStatus.CONFIRMED
    }

    fun confirmSelection() {
        launchInScope {
            // The sheet returns to VIEW_LIST even when there is nothing to confirm.
            showViewList()
            // Only a held non-null store is confirmed. The copy keeps the store and changes only
            // its status.
            val confirmed = storeFlow.value.takeIf { it.store != null }?.copy(
                status = ConfirmationStatus.CONFIRMED
            ) ?: return@launchInScope

            // A null name is tracked as an empty string.
            val lastStoreName = confirmed.store?.name ?: ""
            stateSync(confirmed to true)
            progressHost.trackEvent(
                AnalyticsEvent.Stores.Confirmed,
                listOf(AnalyticsParam.STORE_NAME.param to lastStoreName)
            )
        }
    }

    fun markerStateUpdate(store: NearbyStoreViewData) {
        launchInScope {
            // Marker taps only update the local selection state, not the held store.
            StoreStateUpdater(storeSelectionState, store)(Unit)
        }
    }

    fun setTravelType(newTravelType: TravelType) {
        launchInScope { travelType.emit(newTravelType) }
    }

    fun saveStore(store: NearbyStoreViewData) {
        // A save already in flight makes this call a no-op. A finished or null job lets a new save
        // start.
        if (storeUpdateJob?.isActive == true) return
        storeUpdateJob = launchInScope {
            val storeEntry = stores.value.stores.firstOrNull {
                it.id == store.id
            } ?: return@launchInScope
            storeSaver(storeEntry)
        }
    }

    fun showList() {
        listModeFlow.value = BottomSheetState.LIST
    }

    fun showViewList() {
        listModeFlow.value = BottomSheetState.VIEW_LIST
    }
}

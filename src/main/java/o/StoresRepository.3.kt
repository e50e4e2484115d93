/*
 * Keeps the nearby store list, the map store list, the selected store, the user's location and the
 * favourites as state flows, and rebuilds the lists as the location changes. At construction, two
 * coroutines on ioScope each wait for a non-default location, rebuild their list with
 * computeStores or filterStores, then wait for a different location and repeat. Both fall back to
 * fetchStores when the cached point is too far away, and a failed rebuild keeps the previous list.
 * The ConfigStore setters change the same flows with update: setFavourite marks stores in every
 * list, and setTravelType adds travel times to the nearby list and the selection.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.FavouriteStoreDTO
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.base_kmm.data.vo.StoreDTO
import com.jaldara.emea.base_kmm.data.vo.StoreFilter
import com.jaldara.emea.base_kmm.data.vo.TravelType
import com.jaldara.emea.stores_kmm.data.vo.TravelTimeDTO
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import location.LocationHolder
import util.LatLngDefaults

/**
 * ioScope runs the two list observers, and appScope runs the location lookups that
 * getUserLocationFlow starts. Both default scopes use a SupervisorJob, so one failed child
 * coroutine does not cancel its siblings.
 */
class StoresRepository(
    private val storeRepository: StoreRepository,
    private val travelTimeFetcher: TravelTimeFetcher,
    private val locationHolder: LocationHolder,
    private val apiKey: String,
    private val regionConfig: RegionConfig,
    private val settings: StoreSettings,
    private val cacheInvalidator: CacheInvalidator,
    private val ioScope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default) + CoroutineName("StoresRepository"),
    private val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : ConfigStore {
    var scopeJob: Job? = null
    var loadDeferred: Deferred<StoresResult>? = null
    var saveDeferred: Deferred<StoresResult>? = null

    private val languageCodesState: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

    // State for when store is selected/unselected
    val selectionState = MutableStateFlow(
        StoreSelection(
            SelectionType.NONE,
            null
        )
    )

    // User location
    private val userLocationState = MutableStateFlow(LatLngDefaults.getDefault())

    // State for `nearby stores`
    val nearbyStoresState: MutableStateFlow<StoresResult> = MutableStateFlow(
        StoresResult(
            emptyList(),
            StoreCacheInfo(
                lastLocationUpdateTime = Instant.fromEpochMilliseconds(0L),
                cachedPoint = LatLngDTO()
            )
        )
    ).apply {
        // lateinit lets the lambda call itself. Each pass ends by launching the next pass as a
        // child of this coroutine and then returns, so the passes never nest. Inside apply, value
        // is this flow's own value, so the last result is passed back in as the cache.
        ioScope.launch {
            lateinit var observe: suspend () -> Unit
            observe = {
                val location = getUserLocationFlow().first { !it.isDefault() }
                value = computeStores(location, regionConfig.regionCode(), value)
                getUserLocationFlow().first { it != location }
                launch { observe() }
            }
            observe()
        }
    }

    val allStoresState: MutableStateFlow<StoresResult> = MutableStateFlow(
        StoresResult(
            emptyList(),
            StoreCacheInfo(
                lastLocationUpdateTime = Instant.fromEpochMilliseconds(0L),
                cachedPoint = LatLngDTO()
            )
        )
    ).apply {
        // Runs the same self-relaunching loop as the nearby list, but uses filterStores, which
        // measures from both the map point and the device.
        ioScope.launch {
            lateinit var observe: suspend () -> Unit
            observe = {
                val location = getUserLocationFlow().first { !it.isDefault() }
                value = filterStores(location, regionConfig.regionCode(), value)
                getUserLocationFlow().first { it != location }
                launch { observe() }
            }
            observe()
        }
    }

    // State for `favourite stores`
    private val favouriteStoresState = MutableStateFlow<List<FavouriteStoreDTO>?>(null).also { flow ->
        ioScope.launch {
            // Signed out, the favourites can't be read: none.
            flow.value = runCatching { storeRepository.getFavourites() }.getOrDefault(emptyList())
        }
    }

    // The market's store features, fetched once.
    private var filters: List<StoreFilter>? = null

    override fun getNearbyStoresFlow(): StateFlow<StoresResult> = nearbyStoresState

    override fun getSelectionFlow(): StateFlow<StoreSelection> = selectionState

    override fun getAllStoresFlow(): StateFlow<StoresResult> = allStoresState

    /**
     * The flow is returned at once, and callers wait on it with first(). Every call made while the
     * stored location is still the default starts another lookup on appScope, and each lookup
     * copies the first non-default location from locationHolder.
     */
    private fun getUserLocationFlow(): StateFlow<LatLngDTO> {
        // Fetch location when first item in flow is accessed
        if (userLocationState.value.isDefault()) {
            appScope.launchGetLocation()
        }
        return userLocationState
    }

    private fun CoroutineScope.launchGetLocation() {
        launch {
            userLocationState.value = locationHolder.locationState.first { it.isNotDefault() }
        }
    }

    /**
     * A value that differs from the current one wakes both observers waiting on first { it !=
     * location }.
     */
    override suspend fun setUserLocation(value: LatLngDTO) {
        userLocationState.value = value
    }

    /**
     * cachedPoint is the flow's previous result. Any exception returns it unchanged. A distance of
     * 0.4 from the cached point keeps the cached stores and only re-measures and re-sorts them,
     * while 0.6 invalidates CacheKey.STORES and fetches again.
     */
    private suspend fun computeStores(
        location: LatLngDTO,
        category: String,
        cachedPoint: StoresResult
    ): StoresResult = runCatching {
        // Far from the cached point: drop the cache and fetch again, otherwise only recompute distances
        val value = if (DistanceCalculator.distanceBetween(
                location,
                cachedPoint.cacheInfo.cachedPoint,
                false
            ) > 0.5f
        ) {
            cacheInvalidator.invalidate(CacheKey.STORES)
            // deviceLocation defaults to location here, so distance and distanceMapCentre come out
            // equal. Sorting the fetch by distanceMapCentre therefore gives the same order as the
            // recompute branch's sort by distance.
            fetchStores(location, category)
        } else {
            cachedPoint.copy(
                stores = cachedPoint.stores.map { nearbyStore ->
                    nearbyStore.copy(
                        distance = DistanceCalculator.distanceBetween(
                            nearbyStore.coordinates,
                            location,
                            regionConfig.usesImperialUnits()
                        )
                    )
                }.sortedWith(compareBy { it.distance })
            )
        }

        // Select the first selectable store when nothing is selected yet
        if (selectionState.value.store == null) {
            // This runs after both branches. It picks the nearest store whose isMopOpen() is true,
            // and if none qualifies the selection stays empty.
            value.stores.firstOrNull { it.isMopOpen() }?.let { store ->
                setSelectionState(StoreSelection(SelectionType.SELECTED, store))
            }
        }

        value
    }.getOrDefault(cachedPoint)

    /**
     * location is the map point searched from, and deviceLocation measures the distance shown.
     * This path refetches beyond 2.0 from the cached point or when nothing is cached, and it never
     * invalidates the cache. An exception returns cachedPoint unchanged.
     */
    private suspend fun filterStores(
        location: LatLngDTO,
        category: String,
        cachedPoint: StoresResult
    ): StoresResult = runCatching {
        val deviceLocation = locationHolder.currentLocation()
        // Moved too far or nothing cached: fetch again, otherwise only recompute distances
        if (DistanceCalculator.distanceBetween(
                location,
                cachedPoint.cacheInfo.cachedPoint,
                false
            ) > 2.0f || cachedPoint.stores.isEmpty()
        ) {
            fetchStores(location, category, deviceLocation)
        } else {
            cachedPoint.copy(
                stores = cachedPoint.stores.map { nearbyStore ->
                    if (deviceLocation.isNotDefault()) {
                        nearbyStore.copy(
                            distance = DistanceCalculator.distanceBetween(
                                nearbyStore.coordinates,
                                deviceLocation,
                                regionConfig.usesImperialUnits()
                            ),
                            distanceMapCentre = DistanceCalculator.distanceBetween(
                                nearbyStore.coordinates,
                                location,
                                regionConfig.usesImperialUnits()
                            )
                        )
                    } else {
                        // -1f marks a store with no device distance when the device location is
                        // still the default. distanceMapCentre is still measured and drives the
                        // order.
                        nearbyStore.copy(
                            distance = -1f,
                            distanceMapCentre = DistanceCalculator.distanceBetween(
                                nearbyStore.coordinates,
                                location,
                                regionConfig.usesImperialUnits()
                            )
                        )
                    }
                }.sortedWith(compareBy { it.distanceMapCentre })
            )
        }
    }.getOrDefault(cachedPoint)

    /**
     * The result is stamped with the current time and location, and the callers' threshold checks
     * compare against that point next time. An exception from getNearbyStores propagates to the
     * caller's runCatching, but a failed favourites read does not: it keeps the last known
     * favourites, or none if they never loaded.
     */
    private suspend fun fetchStores(
        location: LatLngDTO,
        category: String,
        deviceLocation: LatLngDTO = location
    ): StoresResult = coroutineScope {
        // Read again each time: the user may have signed in since the repository was made.
        val favourites = runCatching { storeRepository.getFavourites() }.onSuccess { favouriteStoresState.value = it }.getOrElse { favouriteStoresState.value.orEmpty() }
        // A null store list counts as no stores, which gives an empty but freshly stamped result.
        val dtos = storeRepository.getNearbyStores(0, location).stores.orEmpty()
        val stores = dtos.map { dto ->
            dto.toNearbyStore(category).also { store ->
                // The API reports the search distance; the distance shown is from the device.
                // A favourite is kept by the store's id, as the details screen and the favourite calls use it.
                store.isFavourite = dto.isFavorite == true || favourites.any { it.storeId == store.id }
                store.distanceMapCentre = DistanceCalculator.distanceBetween(store.coordinates, location, regionConfig.usesImperialUnits())
                // -1f stands for "no device distance", the same marker filterStores uses.
                store.distance = if (deviceLocation.isNotDefault()) {
                    DistanceCalculator.distanceBetween(store.coordinates, deviceLocation, regionConfig.usesImperialUnits())
                } else -1f
            }
        }.sortedWith(compareBy { it.distanceMapCentre })
        StoresResult(stores, StoreCacheInfo(Clock.System.now(), location))
    }

    /**
     * The new selection replaces the old one whatever its type was.
     */
    override suspend fun setSelectedStore(value: NearbyStore) {
        coroutineScope {
            selectionState.value = StoreSelection(
                SelectionType.SELECTED,
                value
            )
        }
    }

    /**
     * Stores are matched by the part of the number before the first "-", so "123-4" in the list
     * matches an id of "123". A store that is not found is fetched, marked as a favourite or not,
     * and appended to the nearby list. Later calls therefore find it without another request.
     */
    override suspend fun getStore(storeId: String, refreshFavourites: Boolean): NearbyStore {
        var store = nearbyStoresState.value.stores.find {
            it.storeNumber.split("-")[0] == storeId.split("-")[0]
        }
        if (store == null) {
            val storeDto: StoreDTO = storeRepository.getStore(storeId)
            val nearbyStore = storeDto.toNearbyStore(regionConfig.regionCode())
            val favourites = if (refreshFavourites) {
                storeRepository.getFavourites().also { favouriteStoresState.value = it }
            } else {
                // Without a refresh, this waits until the initial favourites load has set a
                // non-null list. When refreshing, a failed read propagates to the caller.
                favouriteStoresState.filterNotNull().first()
            }
            var fetched = nearbyStore.copy(isFavourite = favourites.any { it.storeId == nearbyStore.id })
            if (settings.forceStoresOpen()) {
                fetched = fetched.copy(openState = NearbyStore.OpenState.OPEN_NOW)
            }
            val storeToAdd = fetched
            nearbyStoresState.update { current ->
                val list = current.stores.toMutableList()
                // Removing by id first keeps one entry per store. The new entry sits at the end
                // until the next computeStores recompute sorts it.
                list.removeIf { it.id == storeToAdd.id }
                list.add(storeToAdd)
                current.copy(stores = list)
            }
            store = storeToAdd
        }
        // A store found in the list is forced open only in the returned copy. A fetched store was
        // already forced open before it was stored.
        if (settings.forceStoresOpen()) {
            return store.copy(openState = NearbyStore.OpenState.OPEN_NOW)
        }
        return store
    }

    /**
     * The request is skipped only when the selected store already has a non-empty time for this
     * travel type, measured from the current device location. An empty string, which is stored
     * when a response lacks a duration, counts as missing and triggers a new fetch.
     */
    override suspend fun setTravelType(travelType: TravelType) {
        val selectedStore = selectionState.value.selectedStore
        if (selectedStore != null &&
            selectedStore.travelTimeFromUserLocation == locationHolder.currentLocation() &&
            selectedStore.travelTime.containsKey(travelType)
        ) {
            if (!selectedStore.travelTime[travelType].isNullOrEmpty()) {
                return
            }
        }
        setStoresWithTravelType(travelType)
    }

    private suspend fun setStoresWithTravelType(travelType: TravelType) {
        val nearbyStores = nearbyStoresState.value.stores

        // The selected store is added when it is not among the nearby stores
        val selectedExtra = selectionState.value.selectedStore?.let { selectedStore ->
            if (nearbyStoresState.value.stores.find { it.id == selectedStore.id } == null) {
                listOf(selectedStore)
            } else {
                null
            }
        } ?: emptyList()

        var stores = (nearbyStores + selectedExtra).distinct()
        val origin = locationHolder.currentLocation()

        runCatching {
            // One request covers every destination. The coordinates come from stores in order, so
            // element i of the response belongs to store i.
            val travelTimeResponse: TravelTimeDTO = travelTimeFetcher.fetchTravelTime(
                origin,
                stores.map { it.coordinates },
                apiKey,
                travelType.nameForRequest
            )

            // Any exception in this block, including a response with fewer elements than stores,
            // is caught by runCatching. In that case neither flow is updated.
            stores = stores.mapIndexed { index, nearbyStore ->
                val travelMethods = nearbyStore.travelTime.toMutableMap()

                // Travel times computed from another origin are outdated
                if (nearbyStore.travelTimeFromUserLocation != null && nearbyStore.travelTimeFromUserLocation != origin) {
                    // When the device has moved, times stored for the other travel types were
                    // measured from the old origin, so they are all dropped.
                    travelMethods.clear()
                }
                nearbyStore.travelTimeFromUserLocation = origin
                travelMethods[travelType] = travelTimeResponse
                    .rows
                    ?.get(0)
                    ?.elements
                    ?.get(index)
                    ?.duration
                    ?.text
                    ?: ""

                // The origin is set on the copy as well, so the stored store carries it whatever
                // copy() does with it. setFavourite follows the same pattern.
                nearbyStore.copy(travelTime = travelMethods).also { it.travelTimeFromUserLocation = origin }
            }

            // The selection keeps its type and gains the updated copy, matched by store number, so
            // its new travel time is visible. With no match, the old store is kept.
            selectionState.update { selection ->
                val match = stores.find {
                    val selected = selection.selectedStore
                    selected != null && selected.storeNumber == it.storeNumber
                }
                StoreSelection(selection.type, match ?: selection.store)
            }
            nearbyStoresState.update { it.copy(stores = stores) }
        }
    }

    /**
     * The result is cached after the first successful call, and an empty list counts as cached. A
     * failed fetch throws and is retried on the next call.
     */
    override suspend fun getFilters(): List<StoreFilter> =
        filters ?: storeRepository.getStoreFeatures(regionConfig.regionCode()).map { it.toStoreFilter() }.also { filters = it }

    /**
     * The favourite is changed remotely first, and the favourites are then reloaded. Only after
     * that are the local lists and the selection marked by id. An exception from any repository
     * call leaves every local flow unchanged.
     */
    override suspend fun setFavourite(store: NearbyStore, favourite: Boolean) {
        if (favourite) {
            storeRepository.addFavourite(FavouriteStoreDTO(store.id, store.name))
        } else {
            storeRepository.deleteFavouriteById(store.id)
        }
        val favourites = storeRepository.getFavourites()
        favouriteStoresState.value = favourites
        val mark: (NearbyStore) -> NearbyStore = { s ->
            if (s.id == store.id) s.copy(isFavourite = favourite).also { it.travelTimeFromUserLocation = s.travelTimeFromUserLocation } else s
        }
        nearbyStoresState.update { it.copy(stores = it.stores.map(mark)) }
        allStoresState.update { it.copy(stores = it.stores.map(mark)) }
        selectionState.update { it.copy(store = it.store?.let(mark)) }
    }

    /**
     * Only the language-code list exposed by getSupportedLanguageCodes is reset here.
     */
    override fun clearStoreFilters() {
        languageCodesState.value = emptyList()
    }

    override suspend fun setSupportedLanguageCodes(value: List<String>) {
        languageCodesState.value = value
    }

    override suspend fun setSelectionState(value: StoreSelection) {
        selectionState.value = value
    }

    override suspend fun getSelectionState(): StoreSelection = selectionState.value

    /**
     * StateFlow ignores a value equal to the current one. Incrementing updateField makes a new
     * location value, which releases both observers' first { it != location } waits even when the
     * coordinates have not changed.
     */
    override suspend fun resetUserLocation() {
        locationHolder.bumpVersion()
        userLocationState.update {
            it.copy(updateField = it.updateField + 1)
        }
    }

    override fun getSupportedLanguageCodes(): StateFlow<List<String>> = languageCodesState
}

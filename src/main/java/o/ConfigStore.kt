package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.base_kmm.data.vo.StoreFilter
import com.jaldara.emea.base_kmm.data.vo.TravelType
import kotlinx.coroutines.flow.StateFlow

/**
 * The stores state the store screens share (StoresRepository): nearby stores around the device,
 * stores around a searched point, the selection, the selected filter codes and travel times.
 */
interface ConfigStore {
    fun getNearbyStoresFlow(): StateFlow<StoresResult>

    fun getSelectionFlow(): StateFlow<StoreSelection>

    fun getAllStoresFlow(): StateFlow<StoresResult>

    suspend fun setUserLocation(value: LatLngDTO)

    suspend fun setSelectedStore(value: NearbyStore)

    suspend fun getStore(storeId: String, refreshFavourites: Boolean): NearbyStore

    suspend fun setFavourite(store: NearbyStore, favourite: Boolean)

    suspend fun setTravelType(travelType: TravelType)

    suspend fun getFilters(): List<StoreFilter>

    fun clearStoreFilters()

    suspend fun setSupportedLanguageCodes(value: List<String>)

    suspend fun setSelectionState(value: StoreSelection)

    suspend fun getSelectionState(): StoreSelection

    suspend fun resetUserLocation()

    fun getSupportedLanguageCodes(): StateFlow<List<String>>
}

/** Country code of the market and its distance unit. */
interface RegionConfig {
    fun regionCode(): String

    fun usesImperialUnits(): Boolean
}

/** Store switches of the app settings. */
fun interface StoreSettings {
    fun forceStoresOpen(): Boolean
}

/** Drops what is cached under a key once the data behind it is fetched again. */
fun interface CacheInvalidator {
    fun invalidate(key: CacheKey)
}

enum class CacheKey { STORES }

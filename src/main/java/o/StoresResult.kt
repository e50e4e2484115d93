/*
 * Value holders for a store search and the current store choice; as data classes they compare by
 * content, so equal stores and cache info make equal results.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import kotlinx.datetime.Instant

/** Stores found around [StoreCacheInfo.cachedPoint], fetched at [StoreCacheInfo.lastLocationUpdateTime]. */
data class StoresResult(val stores: List<NearbyStore>, val cacheInfo: StoreCacheInfo)

data class StoreCacheInfo(val lastLocationUpdateTime: Instant, val cachedPoint: LatLngDTO)

data class StoreSelection(val type: SelectionType, val store: NearbyStore?) {
    val selectedStore: NearbyStore? get() = store
}

enum class SelectionType { NONE, SELECTED, CONFIRMED }

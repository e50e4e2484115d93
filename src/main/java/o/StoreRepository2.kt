/*
 * Declares a store repository contract that exposes store data, sequence state and saved ids as
 * StateFlows, with suspend calls to change location, selection, travel type and ids, or to
 * refresh.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.base_kmm.data.vo.StoreFilter
import com.jaldara.emea.base_kmm.data.vo.TravelType
import kotlinx.coroutines.flow.StateFlow

interface StoreRepository2 {
    val storeHolderFlow: StateFlow<StoreHolder>
    val sequenceStateFlow: StateFlow<SequenceState>

    suspend fun getFilters(): List<StoreFilter>

    val idsFlow: StateFlow<List<String>>

    suspend fun getStoreHolder(): StoreHolder

    val selectedStoreFlow: StateFlow<SequenceState>

    suspend fun updateStoreHolder(storeHolder: StoreHolder)

    suspend fun updateLocation(latLng: LatLngDTO)

    /**
     * Unlike the other mutators, reset is not suspend, so it can be called outside a coroutine.
     */
    fun reset()

    /**
     * The result is nullable, so callers must handle a missing store.
     */
    suspend fun findStore(id: String, simple: Boolean): NearbyStore?

    suspend fun setSelectedStore(store: NearbyStore)

    suspend fun setTravelType(travelType: TravelType)

    suspend fun saveIds(ids: List<String>)

    suspend fun refresh()

    companion object Holder
}

/*
 * Reads the user's location once, skips default locations, and stores the first remaining one in
 * _location; also defines a string-keyed, in-memory cache of store filter lists.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.StoreFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

open class StoresRepository(private val getUserLocation: GetUserLocation)
{
    private suspend fun fetchUserLocation() {
        // first() throws when the flow ends with no non-default location; runCatching swallows
        // that and any other failure, leaving _location as it was.
        runCatching {
            _location.value = LocationFlow(getUserLocation()).first()
        }
    }

    // Passes on only the locations of the wrapped flow for which isNotDefault holds
    private class LocationFlow(private val flow: Flow<LatLngDTO>) : Flow<LatLngDTO> by flow {

        override suspend fun collect(collector: FlowCollector<LatLngDTO>) {
            // Wrapping the collector here is what applies the filter; every other Flow member
            // comes from the delegated flow.
            flow.collect(NearbyFilterCollector(collector))
        }
    }

    private class NearbyFilterCollector(
        private val collector: FlowCollector<LatLngDTO>): FlowCollector<LatLngDTO> {

        override suspend fun emit(value: LatLngDTO) {
            if (value.isNotDefault) collector.emit(value)
        }
    }
    private class StoreFilterCache : KeyValueCache<String, List<StoreFilter>?> {
        /**
         * No locking; a stored null reads back the same as a missing key.
         */
        private val cache = HashMap<String, List<StoreFilter>?>()

        override suspend fun put(key: String, value: List<StoreFilter>?) {
            cache[key] = value
        }
        override suspend fun remove(key: String) {
            cache.remove(key)
        }
        override suspend fun get(key: String): List<StoreFilter>? {
            return cache[key]
        }
    }
}

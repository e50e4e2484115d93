/*
 * Keeps the latest known location in a StateFlow, starting from a default, and fills it from a
 * location source. Construction launches two coroutines in the given scope: one enables the
 * source, the other copies each distinct non-null update into the state.
 */
package location

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import o.LocationUpdatesSource
import util.LatLngDefaults

public class LocationHolderImpl(
    private val locationSource: LocationUpdatesSource,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) : LocationHolder {

    /**
     * Holds the default location until the source sends its first non-null update.
     */
    private val stateFlow = MutableStateFlow<LatLngDTO>(LatLngDefaults.getDefault())

    init {
        scope.launch {
            locationSource.setEnabled(true)
        }

        // Mirror every distinct non-null location from the source into the state.
        scope.launch {
            locationSource.locationUpdates()
                .filterNotNull()
                .distinctUntilChanged()
                .collect { latLngDto ->
                    stateFlow.value = latLngDto
                }
        }
    }

    /**
     * Returns a snapshot without suspending, so it may still be the default.
     */
    override fun currentLocation(): LatLngDTO = stateFlow.value
    override val locationState: StateFlow<LatLngDTO>
        get() = stateFlow

    // Atomically increments the version of the current location.
    override suspend fun bumpVersion() {
        while (true) {
            val curVal = stateFlow.value
            val incVal = curVal.copy(updateField = (curVal.updateField + 1))
            // If another writer changed the value after the read, compareAndSet fails and the loop
            // rereads, so an updateField of 3 always becomes 4 on the current value.
            if (stateFlow.compareAndSet(curVal, incVal)) break
        }
    }
}

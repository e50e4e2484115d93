/*
 * Records the chosen store in a shared Ref holder and returns the shared setBody value as a
 * one-item flow, first adding a nearbyStore block when a usable user location is known.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlin.jvm.internal.Ref

class AsInterfaceFlow(
    private val nearestStore: Ref.ObjectRef<NearbyStore>,
    private val currentUserLocation: Ref.ObjectRef<LatLngDTO>,
    private val value: Ref.ObjectRef<setBody>,
) {

    suspend fun onGetStatsCompleted(storeToBeSet: NearbyStore): Flow<setBody> {
        this.nearestStore.element = storeToBeSet
        // A null location, or one equal to fromAsset.defaultLocation(), skips the update;
        // otherwise value.element must already be non-null or the !! throws.
        currentUserLocation.element?.takeIf {
            it != fromAsset.defaultLocation()
        }?.let { startPolling ->
            value.element = value.element!!.copy(
                nearbyStore = setDisplayInterval.DisplayIntervalParams(
                    alwaysDisplay = true,
                    latLngDTO = startPolling,
                    nearestStore = nearestStore.element,
                ),
            )
        }
        return flowOf(value.element)
    }
}

/*
 * Handles each location reported by the location use case. It stores the location in the shared
 * ref and, unless it equals `defaultUserLocation`, switches the inbox to its enabled form carrying
 * that location and the current nearest store. It then returns a one-item flow of the current
 * state.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class StateGuard(
    private val currentUserLocation: Ref.ObjectRef<LatLngDTO>,
    private val value: Ref.ObjectRef<WalletState>,
    private val nearestStore: Ref.ObjectRef<NearbyStore>
) : suspend (LatLngDTO) -> Flow<WalletState> {

    override suspend fun invoke(dto: LatLngDTO): Flow<WalletState> {
        currentUserLocation.element = dto
        // 与默认位置相同时不更新
        currentUserLocation.element.takeIf { it != defaultUserLocation }?.let {
            value.element = value.element.copy(
                inbox = DisplayInterval.DisplayIntervalParams(
                    true,
                    currentUserLocation.element,
                    nearestStore.element
                )
            )
        }
        // Emitted even for the default location, in which case the state goes out unchanged.
        return flowOf(value.element)
    }
}

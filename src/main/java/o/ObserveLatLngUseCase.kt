/*
 * Exposes the location source's coordinate flow unchanged as a use case, ignoring its Unit input.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import kotlinx.coroutines.flow.Flow

class ObserveLatLngUseCase(
    private val locationSource: MapLifecycleDelegate,
) : FlowUseCase<Unit, LatLngDTO> {
    override fun execute(value: Unit): Flow<LatLngDTO> = locationSource.onGetStatsCompleted()
}

package location

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import kotlinx.coroutines.flow.StateFlow

/** The device's last known location, as LocationHolderImpl keeps it. */
interface LocationHolder {
    fun currentLocation(): LatLngDTO

    val locationState: StateFlow<LatLngDTO>

    suspend fun bumpVersion()
}

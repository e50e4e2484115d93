package util

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO

// The map position used while the device has reported no location.
object LatLngDefaults {
    fun getDefault(): LatLngDTO = LatLngDTO()
}

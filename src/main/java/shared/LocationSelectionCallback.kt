package shared

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO

/** Told the place the user picked in the map search. */
interface LocationSelectionCallback {
    fun onLocationSelected(latLng: LatLngDTO)
}

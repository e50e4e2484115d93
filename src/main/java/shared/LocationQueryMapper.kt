package shared

import com.google.android.gms.maps.model.LatLng
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO

/** The point a place search is biased to. */
object LocationQueryMapper {
    fun toQuery(location: LatLngDTO): LatLng = LatLng(location.latitude, location.longitude)
}

package o

import app.GeoUtils
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO

/** Distance between two points in kilometres, or in miles when [imperial]. */
object DistanceCalculator {
    fun distanceBetween(from: LatLngDTO, to: LatLngDTO, imperial: Boolean): Float {
        val km = GeoUtils.distance(from, to) / 1000f
        return if (imperial) km / GeoUtils.milesToKilometers(1f) else km
    }
}

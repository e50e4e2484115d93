/*
 * Converts between LatLngDTO and the Maps LatLng type, and measures distances in meters by passing
 * coordinates to Android's Location.distanceBetween.
 */
package app

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import util.orZero

object GeoUtils {

    fun distanceBetween(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Float {
        val results = FloatArray(1)
        // The platform call returns nothing; it writes the distance in meters into results[0].
        Location.distanceBetween(lat1, lng1, lat2, lng2, results)
        return results[0]
    }

    /**
     * Example: 10 miles gives 16.09344 kilometers.
     */
    @JvmStatic
    fun milesToKilometers(miles: Float): Float = miles * 1.609344f

    @JvmStatic
    fun distance(source: LatLngDTO, destination: LatLngDTO): Float {
        return distanceBetween(source.latitude, source.longitude, destination.latitude, destination.longitude)
    }

    fun LatLngDTO?.toGoogleLatLng(): LatLng = LatLng(this?.latitude.orZero(), this?.longitude.orZero())

    fun LatLng?.fromGoogleLatLng(): LatLngDTO = LatLngDTO(this?.latitude.orZero(), this?.longitude.orZero())
}

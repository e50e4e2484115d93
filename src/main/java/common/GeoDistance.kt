/*
 * Computes the great-circle distance between two LatLngDTO points by converting degrees to
 * radians, applying the spherical cosine formula and scaling the resulting angle to miles or
 * kilometres.
 */
package common

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

object GeoDistance {

    // Spherical law of cosines; the result is in miles, or in kilometres when miles is false.
    fun distance(a: LatLngDTO, b: LatLngDTO, miles: Boolean): Float {
        val firstLatitude = a.latitude
        val firstLongitude = a.longitude
        val secondLatitude = b.latitude
        val secondLongitude = b.longitude

        val theta = firstLongitude - secondLongitude
        var dist = sin(degToRad(firstLatitude)) *
            sin(degToRad(secondLatitude)) +
            cos(degToRad(firstLatitude)) *
            cos(degToRad(secondLatitude)) *
            cos(degToRad(theta))
        // Rounding can push the cosine just past ±1, where acos would return NaN, so it is clamped
        // first.
        dist = acos(dist.coerceIn(-1.0, 1.0))
        dist = radToDeg(dist)
        // One degree of arc is 60 nautical miles, times 1.1515 statute miles; 1 degree gives about
        // 69.09 miles, or about 111.2 km.
        dist *= 60 * 1.1515

        if (!miles) {
            dist *= 1.609344
        }

        return dist.toFloat()
    }

    private fun degToRad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    private fun radToDeg(rad: Double): Double {
        return rad * 180 / Math.PI
    }
}

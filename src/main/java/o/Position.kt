/*
 * Closed set of positions: unknown, origin, or one holding a latitude and longitude pair.
 */
package o

sealed class Position {
    object Unknown : Position()
    object Origin : Position()
    class Latitude (private val latitude: Double, private val longitude: Double) : Position() {
        fun getLatitude() = latitude
        fun getLongitude() = longitude
    }
}

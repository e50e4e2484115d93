/*
 * Pairs a timestamp with a location and gives them value equality, so instances built from the
 * same instant and location compare equal; only the location is public.
 */
package common

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import kotlinx.datetime.Instant

class StoresUpdateInfo(
    private val timestamp: Instant,
    val location: LatLngDTO
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoresUpdateInfo) return false

        if (timestamp != other.timestamp) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both fields that equals compares, so equal instances always get equal hashes.
        return 31 * timestamp.hashCode() + location.hashCode()
    }

    override fun toString(): String {
        return "StoresUpdateInfo(timestamp=$timestamp, location=$location)"
    }

}

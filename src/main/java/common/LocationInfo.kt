/*
 * Holds a named location with an optional label, tag and coordinates, and gives it value
 * semantics: equality and hashing cover all four properties, so instances with the same contents
 * match as set members and map keys.
 */
package common

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO

class LocationInfo(
    val name: String,
    val label: String? = null,
    val tag: String? = null,
    val payload: LatLngDTO? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationInfo) return false

        if (name != other.name) return false
        if (label != other.label) return false
        if (tag != other.tag) return false
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        // Kotlin's hashCode on a nullable value returns 0 for null, so a missing payload is
        // treated like the ?: 0 cases above.
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString(): String {
        return "attachInfo(onGetStatsCompleted=$name," +
                " asInterface=$label," +
                " IPackageStatsObserver=$tag," +
                " b006300630063c0063c=$payload)"
    }
}

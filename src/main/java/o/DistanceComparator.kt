package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore

/**
 * Comparator for NearbyStore objects based on distance.
 * Used to compare NearbyStore objects by their distance property.
 */
internal class DistanceComparator : Comparator<NearbyStore> {
    /**
     * Compares two NearbyStore objects based on their distance values.
     *
     * @param o1 The first NearbyStore object to compare
     * @param o2 The second NearbyStore object to compare
     * @return A negative value if the first store is closer, 0 if they are equal,
     * and a positive value if the second store is closer
     */
    override fun compare(o1: NearbyStore, o2: NearbyStore): Int {
        // Ascending order, so the nearest store sorts first; if distance is nullable,
        // compareValues places a null before any value.
        return compareValues(o1.distance, o2.distance)
    }
}

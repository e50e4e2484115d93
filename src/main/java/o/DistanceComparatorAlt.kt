package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore

/**
 * Comparator for NearbyStore objects based on their rank.
 */
internal class DistanceComparatorAlt : Comparator<NearbyStore> {
    /**
     * Compares two NearbyStore objects by their rank values in ascending order.
     *
     * @param o1 The first NearbyStore object to compare
     * @param o2 The second NearbyStore object to compare
     * @return A negative value if the first store's rank is lower,
     * 0 if they are equal, and a positive value if the second store's rank is lower
     */
    override fun compare(o1: NearbyStore, o2: NearbyStore): Int {
        val firstValue = o1.rank
        val secondValue = o2.rank
        // Orders by rank alone, lower rank first; distance plays no part in this comparison
        // despite the class name.
        return compareValues(firstValue, secondValue)
    }
}

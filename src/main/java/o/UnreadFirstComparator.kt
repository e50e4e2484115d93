package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore

// Stores whose read() is true are ordered before the others.
class UnreadFirstComparator : Comparator<NearbyStore> {
    /**
     * !read() is false for read stores, and false sorts before true.
     */
    override fun compare(o1: NearbyStore, o2: NearbyStore): Int =
        compareValues(!o1.read(), !o2.read())
}

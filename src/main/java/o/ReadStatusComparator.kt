package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore

// Stores whose read() is true are ordered before the others.
class ReadStatusComparator : Comparator<NearbyStore>
{
    /**
     * !read() is false for read stores, and false sorts first.
     */
    override fun compare
    (
        onearbyStore1: NearbyStore,
        onearbyStore2: NearbyStore
    ): Int = compareValues(!onearbyStore1.read(), !onearbyStore2.read())
}

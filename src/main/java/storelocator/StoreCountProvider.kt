package storelocator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlin.math.floor

class StoreCountProvider(private val storeSource: StoreLocatorSource, private val boundsSource: DensitySource) :
    CountSource {

    override fun observeCount(unit: Unit): Flow<Int> {
        // Null snapshots are dropped, so no count is emitted until one arrives.
        var storesAndContacts = storeSource.observeStores().filterNotNull()
        return storesAndContacts.map { countFor(it) }
    }

    private fun countFor(fragment: StoreSnapshot): Int {
        // Counts only whole factors, plus one per coupon: total 25, factor 10 and 3 coupons gives
        // 2 + 3 = 5.
        val storeCount = floor(fragment.pointsTotal / boundsSource.densityFactor()).toInt()
        val totalCount = fragment.coupons.size + storeCount
        return totalCount
    }
}

/*
 * Re-emits each upstream store list to the downstream collector. When sorted is set, stores whose
 * read() is true come first, and every list gets new metadata stamped with the current time.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock

class ConditionalSortCollector(
    private val downstream: FlowCollector<NearbyStoreList>,
    private val sorted: Boolean,
) : FlowCollector<NearbyStoreList>
{
    override suspend fun emit(value: NearbyStoreList)
    {
        val stores = value.stores
        // Upstream metadata is dropped. sortedWith is stable, so [unread A, read B, read C]
        // becomes [B, C, A].
        downstream.emit(
            NearbyStoreList(
                if (sorted) stores.sortedWith(ReadStatusComparator()) else stores,
                StoreListMeta(Clock.System.now(), LatLngDTO())
            )
        )
    }
}

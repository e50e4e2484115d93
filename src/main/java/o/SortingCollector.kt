/*
 * Always sorts each incoming store list with read stores ahead of unread ones, keeping their
 * relative order. It then forwards the list with new metadata holding the current time and
 * discards the upstream metadata.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock

class SortingCollector(
    private val collector: FlowCollector<NearbyStoreList>
) : FlowCollector<NearbyStoreList> {
    override suspend fun emit(value: NearbyStoreList) {
        collector.emit(
            NearbyStoreList(
                value.stores.sortedWith(UnreadFirstComparator()),
                StoreListMeta(Clock.System.now(), LatLngDTO())
            )
        )
    }
}

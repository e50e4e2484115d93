/*
 * Supplies NearbyStore results to scheduled store tasks by handing each lookup to the repository.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import kotlin.Pair

/**
 * Description：周围store获取数据
 */
class NearbyStoreFetcher(private val repository: StoreRepository2):StoreTask<Pair<String,Boolean>,NearbyStore> {

    override fun schedule() = StoreTask.schedule<Pair<String,Boolean>, NearbyStore>(this)

    /**
     * The pair's first value goes in as the string argument and its second as the flag.
     */
    override suspend fun fetch(params: Pair<String, Boolean>): NearbyStore = repository.findNearby(params.first,params.second)

}

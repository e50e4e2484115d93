package o

import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct

class PanoramaMarkers(private val repository: AvailabilityRepository) :
    MapsInitializer.Renderer<Unit?, List<OrderMenuProduct>> {

    override suspend fun onGetStatsCompleted(p0: Unit?) = distinctProducts(p0)

    suspend fun distinctProducts(p0: Unit?): List<OrderMenuProduct> {
        // Products whose sizes carry the same beans in the same order count as duplicates
        return repository.loadAllProducts()
            .distinctBy {
                // distinctBy keeps the first product for each key in repository order and drops
                // later matches.
                it.sizes.map { Size -> Size.beans.map { Beans -> Beans.toKey() } }.flatten().joinToString(",")
            }
    }
}

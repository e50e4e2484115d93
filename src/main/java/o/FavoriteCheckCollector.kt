/*
 * Maps each favorite-product results change to whether its list holds any entity, and passes that
 * Boolean downstream.
 */
package o

import io.realm.kotlin.notifications.ResultsChange

import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity

import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteCheckCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<ResultsChange<FavoriteProductEntity>> {
    override suspend fun emit(value: ResultsChange<FavoriteProductEntity>) {
        // An empty result list emits false.
        downstream.emit(value.list.isNotEmpty())
    }
}

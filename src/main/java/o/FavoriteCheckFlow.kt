/*
 * Exposes a results-change flow as a Boolean flow by wrapping each collector in
 * FavoriteCheckCollector, so nothing runs until collect is called.
 */
package o

import io.realm.kotlin.notifications.ResultsChange

import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteCheckFlow(
    private val source: Flow<ResultsChange<FavoriteProductEntity>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FavoriteCheckCollector(collector))
    }
}

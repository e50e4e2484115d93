/*
 * Unwraps each menu result change into its results list, so collectors see the whole result set
 * rather than the change object.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MenuResultsFlow constructor(
    private val upstream: Flow<ResultsChange<MenuEntity>>
) : Flow<RealmResults<MenuEntity>> {
    override suspend fun collect(collector: FlowCollector<RealmResults<MenuEntity>>) {
        // Each call to collect starts its own upstream collection, and nothing is cached between
        // collectors.
        upstream.collect(ResultsListCollector(collector))
    }
}

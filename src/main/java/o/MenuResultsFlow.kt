/*
 * Presents a flow of Realm menu change events as a flow of result lists by collecting the source
 * through MenuResultsCollector.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MenuResultsFlow(private val flow: Flow<ResultsChange<MenuEntity>>) : Flow<RealmResults<MenuEntity>> {
    override suspend fun collect(collector: FlowCollector<RealmResults<MenuEntity>>) {
        flow.collect(MenuResultsCollector(collector))
    }
}

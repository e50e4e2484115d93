/*
 * Forwards the full menu results list of every change downstream, discarding the rest of the
 * change object.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults
import kotlinx.coroutines.flow.FlowCollector

internal class ResultsListCollector(
    private val downstream: FlowCollector<RealmResults<MenuEntity>>
) : FlowCollector<ResultsChange<MenuEntity>> {
    override suspend fun emit(value: ResultsChange<MenuEntity>) {
        // Empty results are still emitted, as an empty list.
        downstream.emit(value.list)
    }
}

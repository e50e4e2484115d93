/*
 * Wraps a collector of menu result lists so that it can be handed Realm change events instead.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults
import kotlinx.coroutines.flow.FlowCollector

class MenuResultsCollector<T>(private val collector: FlowCollector<RealmResults<MenuEntity>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a ResultsChange of menus; only its current list is passed on.
        collector.emit((value as ResultsChange<MenuEntity>).list)
    }
}

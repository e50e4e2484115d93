/*
 * Maps a flow of menu result changes to one nullable menu per change.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MenuFlow(private val upstream: Flow<ResultsChange<MenuEntity>>) :
    Flow<MenuEntity?> {
    override suspend fun collect(collector: FlowCollector<MenuEntity?>) {
        // Each change yields its last menu, or null when the results are empty.
        upstream.collect(LastItemCollector(collector))
    }
}

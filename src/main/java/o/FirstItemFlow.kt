/*
 * Turns a flow of menu result changes into a flow that emits, for each change, its first entity or
 * null.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstItemFlow(
    private val flow: Flow<ResultsChange<MenuEntity>>
) : Flow<MenuEntity?> {

    override suspend fun collect(collector: FlowCollector<MenuEntity?>) {
        flow.collect(FirstItemCollector(collector))
    }
}

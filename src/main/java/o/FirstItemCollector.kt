/*
 * Forwards each realm results change downstream as its first element, or null when the result list
 * is empty.
 */
package o

import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.types.RealmObject
import kotlinx.coroutines.flow.FlowCollector

class FirstItemCollector<T : RealmObject>(
    private val downstream: FlowCollector<T?>
) : FlowCollector<ResultsChange<T>> {
    override suspend fun emit(value: ResultsChange<T>) {
        downstream.emit(value.list.firstOrNull())
    }
}

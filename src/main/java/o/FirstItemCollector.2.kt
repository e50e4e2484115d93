package o

import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.types.RealmObject
import kotlinx.coroutines.flow.FlowCollector

internal class FirstItemCollector<T : RealmObject>(
    private val downstream: FlowCollector<T?>
) : FlowCollector<ResultsChange<T>> {
    override suspend fun emit(value: ResultsChange<T>) {
        // An empty result emits null rather than being skipped, so removals reach downstream.
        downstream.emit(value.list.firstOrNull())
    }
}

/*
 * Unwraps each Realm single-query change and emits its object, unchecked-cast to T, to the wrapped
 * collector.
 */
package o

import io.realm.kotlin.notifications.SingleQueryChange

import kotlinx.coroutines.flow.FlowCollector

class SingleQueryCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<SingleQueryChange<*>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: SingleQueryChange<*>) {
        collector.emit(value.obj as T)
    }
}

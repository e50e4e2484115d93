/*
 * Casts each value to StoreHolder and emits its nearby store's name, or null when there is no
 * store.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class StoreNameCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(
            (value as StoreHolder).nearbyStore()?.name
        )
    }
}

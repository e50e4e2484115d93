package o

import kotlinx.coroutines.flow.FlowCollector

/**
 * Only exactly zero becomes unset, so negative counts pass through as values.
 */
class CartQuantityCollector<T>(private val collector: FlowCollector<Quantity>) : FlowCollector<Int> {
    // A count of zero is reported as unset.
    override suspend fun emit(value: Int) {
        val result = if (value == 0) {
            Quantity.Unset
        } else {
            Quantity.Count(value)
        }
        collector.emit(result)
    }
}

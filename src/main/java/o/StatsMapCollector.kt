/*
 * Turns each CartItem from upstream into one ReadyEvent.StatsSnapshot and passes it straight to
 * the wrapped collector.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class StatsMapCollector(private val collector: FlowCollector<ReadyEvent.StatsSnapshot>) :
    FlowCollector<CartItem> {
    override suspend fun emit(value: CartItem) {
        val textproperty = value.details
        // If details or its translation name is missing, this is an empty string. Missing details
        // also make available false.
        val activeIngredient =
            if (textproperty != null) textproperty.translation?.displayName ?: "" else ""
        val available = value.details?.available ?: false
        val nutritionalData = value.details?.nutritionalData
        val statsSnapshot = ReadyEvent.StatsSnapshot(nutritionalData, activeIngredient, available)
        collector.emit(statsSnapshot)
    }
}

/*
 * Wraps a cart item flow so that each collection drops items the view model's shouldSkip flags.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredStatsFlow(private val flow: Flow<CartItem>, private val viewModel: CustomisationViewModel) : Flow<CartItem> {
    override suspend fun collect(collector: FlowCollector<CartItem>) {
        flow.collect(FilteringCollector(collector, viewModel))
    }
}

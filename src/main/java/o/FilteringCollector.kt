package o

import kotlinx.coroutines.flow.FlowCollector

/**
 * Skipped values are dropped, not buffered, and shouldSkip is called once per value.
 */
class FilteringCollector(private val collector: FlowCollector<CartItem>, private val viewModel: CustomisationViewModel) : FlowCollector<CartItem> {
    override suspend fun emit(value: CartItem) {
        // Only values the view model does not skip are passed on
        if (!viewModel.shouldSkip(value)) collector.emit(value)
    }
}

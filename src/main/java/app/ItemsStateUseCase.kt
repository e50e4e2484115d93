package app

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps the source's item list to [ItemsState.Available], or to [ItemsState.Empty] when the list is empty.
 */
class ItemsStateUseCase(
    private val source: ItemsSource,
) : UseCase<Unit, Flow<ItemsState>> {
    /**
     * Emits one state per source emission, so Available always holds a non-empty list and params
     * is ignored.
     */
    override fun execute(params: Unit): Flow<ItemsState> =
        source.observeItems().map { items: List<Item> ->
            when (items.isNotEmpty()) {
                true -> ItemsState.Available(items)
                else -> ItemsState.Empty
            }
        }
}

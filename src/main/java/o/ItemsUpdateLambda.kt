/*
 * Gives the owner's handler the filtered list on reconfiguration, otherwise the full list, then
 * sets itemsRefreshed to Unit.
 */
package o

internal class ItemsUpdateLambda(
    private val isReconfiguration: Boolean,
    private val owner: ItemsModel
) {
    suspend operator fun invoke() {
        // A null list value is passed on as an empty list.
        owner.itemsHandler.handleItems(
            (if (isReconfiguration) owner.filteredItems else owner.items).value
                ?: emptyList()
        )
        owner.itemsRefreshed.value = Unit
    }
}

/*
 * When invoked, hands the stored reconfiguration flag and owner to ItemsModel.updateItems.
 */
package o

internal class StatsCompletedLambda(
    private val isReconfiguration: Boolean,
    private val owner: ItemsModel
) {
    suspend operator fun invoke() {
        ItemsModel.updateItems(isReconfiguration, owner)
    }
}

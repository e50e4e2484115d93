package o

internal class CheckedObserverLambda(
    private val item: ProductVariant.Choice,
    private val owner: ChoiceRow
) : () -> Boolean {
    override fun invoke(): Boolean = isSelectedMatch()

    // True only for a selected choice while the row's mode index is 1.
    fun isSelectedMatch(): Boolean {
        // Selection is tested first, so the mode is never read for unselected choices.
        if (!item.isSelected()) {
            return false
        }
        return owner.mode.index() == 1
    }
}

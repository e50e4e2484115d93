/*
 * Fills one row from an OverlayItem after the base bind: the check box mirrors isChecked, the
 * subtitle shows the title text, and the action view is dimmed per isDimmed.
 */
package ui

internal class OverlayViewHolder(
    val binding: ItemOverlayBinding,
    val onItemClick: (String) -> Unit
) : BaseViewHolder<OverlayItem>(binding.root) {

    override fun bind(item: OverlayItem) {
        super.bind(item)
        // Checked items are raised, unchecked ones lie flat
        binding.card.setCardElevation(
            if (item.isChecked) binding.card.resources.getDimension(R.dimen.cardElevation) else 0.0f
        )
        // The callback gets only the id captured at this bind, not the whole item.
        ClickBinder.bindClick(binding.card) { onItemClick(item.id) }
        binding.subtitleText.text = item.title.text
        binding.checkBox.isChecked = item.isChecked
        ViewDimming.setDimmedIf(binding.actionView) { item.isDimmed }
    }
}

/*
 * Renders a size-slot state as a title, a localized size subtitle and a row of equally weighted
 * size cards that are reconciled in place. Rows are keyed by each entry's id stored as a String
 * tag. Stale tagged rows are removed first, then each entry reuses its tagged row or inflates a
 * new one. Taps report the entry id, and the button triggers a retry.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

class SizePickerBinder(
    @JvmField val item: SizePickerBinding,
    val onRetry: () -> Unit,
    val onSizeSelected: (Int) -> Unit
) : StateBinder<State>(item)
{
    override fun bindItem(item: State)
    {
        super.bindItem(item)

        when (item) 
        {
            is State.Content.SizeSlot -> 
            {
                this.item.button.setOnClickItem { onRetry() }
                this.item.title.text = item.selection().product().label()

                val ctx = this.item.root().context
                // An unrecognized size code gives an empty name, so the subtitle shows the format
                // with an empty argument.
                val sizeName = when (item.selection().sizeCode()) 
                {
                    "GRANDE" -> ctx.getString(R.string.grandeLabel)
                    "VENTI"  -> ctx.getString(R.string.ventiLabel)
                    "TALL"   -> ctx.getString(R.string.tallLabel)
                    else -> ""
                }
                this.item.subtitle.text = ctx.getString(R.string.sizeFormat, sizeName)

                // Existing rows are found by their size id tag and reused
                val container = this.item.container
                val inflater = LayoutInflater.from(container.context)
                val keepTags = item.items().map { it.entryId().toString() }.toSet()
                // Walks backward so removing a child doesn't shift indices still to be visited,
                // and children without a String tag are left in place.
                for (i in container.childCount - 1 downTo 0) {
                    val childTag = container.getChildAt(i).tag
                    if (childTag is String && childTag !in keepTags) container.removeViewAt(i)
                }
                item.items().forEachIndexed { idx, s ->
                    val tag = s.entryId().toString()
                    val existing = container.findViewWithTag<View>(tag)
                    val row = existing?.let { SizeRowBinding.fromView(it) }
                        ?: run {
                            SizeRowBinding.inflate(inflater).also { newRow ->
                                val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                                lp.weight = 1f
                                // New rows are inserted at their entry's index, while reused rows
                                // keep their current position.
                                container.addView(newRow.root(), idx, lp)
                            }
                        }

                    // Update UI
                    row.cardView.setCardElevation(if (s.isSelected()) row.cardView.resources.getDimension(R.dimen.elevation) else 0f)
                    row.sizeLabel.text = SizeResources.getThemeColor(ctx, s.size())
                    row.icon.setImageResource(SizeResources.getIconResource(ctx, s.iconType()))
                    row.checkBox.isChecked = s.isSelected()

                    row.root().setOnClickItem { onSizeSelected(s.entryId()) }
                    // Tagging the row with its entry id lets the next bind find and reuse it
                    // instead of inflating again.
                    row.root().tag = tag

                    row.priceText.setDimmedIf { s.isEnabled() }
                }
            }
            
            else -> {}
        }
    }
}

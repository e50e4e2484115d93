/*
 * Binds a progress item to its row: the item's status picks one tint, the bar drawable and the
 * footer label, while progress and total drive the bar, the remaining count and the percent text.
 * Container clicks go to the item's listener, looked up when the click happens.
 */
package o

import android.graphics.PorterDuff
import kotlin.math.roundToInt

class ProgressRowHolder(
    @JvmField val binding: ProgressRowBinding
) : BaseHolder<ProgressItem>(binding.root) {

    override fun bind(row: ProgressItem) {
        val ctx = binding.percentText.context

        val status = row.status
        val color = ContextResources.getColor(ctx, StatusMapper.colorRes(status))

        val progressDrawable = ContextResources.getDrawable(ctx, StatusMapper.iconRes(status))
        // SRC_IN keeps each icon's shape but paints it in the status color.
        binding.icon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        binding.badge.setColorFilter(color, PorterDuff.Mode.SRC_IN)

        val progress = row.progress
        val total = row.total
        // A negative remainder is handed on as null
        val remaining = total.toInt() - progress.toInt()
        // Both values are truncated first, e.g. total 10.7 and progress 3.2 give 10 - 3 = 7.
        val details = NullableInts.valueOrDefault(remaining.takeIf { it >= 0 }).toString()
        binding.detailText.text = details

        binding.footerText.setTextColor(color)
        // GOLD takes its own label instead of the mapper's.
        binding.footerText.text = if (status == StatusLevel.GOLD) {
            ctx.getString(R.StringIds.goldLabel)
        } else {
            ctx.getString(StatusMapper.labelRes(status))
        }

        binding.percentText.text = PercentFormatter.format(row.percent, 2)
        binding.progressBar.max = total.toInt()
        // Progress is rounded while max is truncated, so 9.6 of 9.9 fills the bar as 10 of 9.
        binding.progressBar.progress = progress.roundToInt()
        binding.progressBar.progressDrawable = progressDrawable

        ViewClicks.setClickAction(binding.container) { v -> row.clickListener?.onClick(v) }
    }

    companion object {
        fun viewId(): Int = R.Ids.progressRow
    }
}

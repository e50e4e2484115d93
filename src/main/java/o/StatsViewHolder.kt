/*
 * Binds one ProgressItem into a progress row. The item's tier selects a color and a progress
 * drawable through TierResources, and that color tints the icon, thumb, action label and total
 * text. Extra views are shown or hidden depending on how far total is from start. The bar is then
 * filled and a tap on the container is sent to the item's listener.
 */
package o

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat

class StatsViewHolder(
    @JvmField val binding: StatsBinding
) : BaseViewHolder<ProgressItem>(binding.root) {
    companion object {
        val value: Int =
            AppRes.Ids.statsItem
    }

    override fun bind(item: ProgressItem) {
        val context = binding.valueText.context

        // get the appropriate color/drawable
        val tier = item.tier
        val color = ContextCompat.getColor(context, TierResources.colorResOf(tier))
        val drawable = ContextCompat.getDrawable(context, TierResources.drawableResOf(tier))

        // update drawables based on the tier
        binding.iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN)

        val total = item.total
        val progress = item.progress

        // show/hide some things, depending on the total
        val diff = total - item.start
        // The exact float check hides the extras only when total equals start, e.g. start 50f with
        // total 50f, but not total 50.5f.
        if (diff == 0f) {
            binding.footerView.hideView()
            binding.thumbView.hideView()
            binding.actionView.hideView()
        } else {
            binding.thumbView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            // The footer shows the remaining amount: total 100f and progress 40f give "60.0",
            // because Float.toString keeps a decimal.
            binding.footerView.text = (total - progress).toString()
            binding.actionView.setTextColor(color)
            binding.actionView.setText(TierResources.labelOf(tier))
        }

        // update the progress
        binding.totalText.setTextColor(color)
        binding.totalText.text = total.toString()
        binding.valueText.text = progress.toString()
        // The max truncates (99.9f gives 99) while the progress rounds to nearest (40.5f gives
        // 41).
        binding.progressBar.max = total.toInt()
        binding.progressBar.progress = Math.round(progress)
        binding.progressBar.progressDrawable = drawable

        // add the click listener
        ViewClicks.setOnClick(binding.container) {
            // The safe call means taps do nothing when the item has no clickListener.
            item.clickListener?.onClick(it)
        }
    }
}

/*
 * Fills a detail row from one RewardsTier. The item goes to the ListenerViewHolder base bind
 * first, then the row shows an icon, a colored title and a description.
 */
package o

import androidx.core.content.ContextCompat

class StatsDetailViewHolder(
    @JvmField val binding: DetailBinding,
    listener: DetailAdapter.DetailListener
) : ListenerViewHolder<RewardsTier>(binding.root, listener) {
    companion object {
        val value: Int =
            AppRes.Ids.statsDetailItem
    }

    /**
     * item.starCount is passed to ContextCompat.getDrawable as the resource id, so it must name a
     * drawable resource.
     */
    override fun bind(item: RewardsTier) {
        super.bind(item)

        // configure the displays
        binding.iconImage.setImageDrawable(
            ContextCompat.getDrawable(
                binding.iconImage.context,
                item.starCount
            )
        )
        binding.titleText.text = item.label
        binding.titleText.setTextColor(item.textColor)
        binding.subtitleText.text = item.description
    }
}

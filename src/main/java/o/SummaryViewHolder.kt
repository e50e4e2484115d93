/*
 * Binds a RewardsStatusItem into a summary row, copying its title, title color and star expiry
 * text straight into the views.
 */
package o

class SummaryViewHolder(
    @JvmField val binding: SummaryBinding
) : BaseViewHolder<RewardsStatusItem>(binding.root) {
    companion object {
        val value: Int =
            AppRes.Ids.summaryItem
    }

    override fun bind(item: RewardsStatusItem) {
        binding.titleText.setTextColor(item.titleColor)
        binding.titleText.text = item.title
        binding.subtitleText.text = item.starExpiryInfo
    }
}

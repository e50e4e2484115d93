/*
 * A view holder that shows a history attribute's raw value as a month-formatted date. If the value
 * is empty, it shows a localized empty-value string instead.
 */
package o

import com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet
import java.util.Date

class IssuerNameHolder(private val binding: ItemBinding) : BaseViewHolder<HistoryAttributeSet>(binding.root()) {

    override fun bind(item: HistoryAttributeSet) {
        super.bind(item)

        if (ValueChecks.isEmptyValue(item.rawValue).not()) {
            binding.valueText.text = formatMonth(item.rawValue)
        } else {
            // If the view has no context, the text is set to an empty string.
            binding.valueText.text = binding.valueText.context?.getString(AppResources.StringIds.emptyValue).orEmpty()
        }
    }

    /**
     * The value is read as epoch milliseconds; null yields an empty string.
     */
    private fun formatMonth(value: Long?) = value?.let {
        BottomSheetBehavior.IPackageStatsObserver(Date(it), BottomSheetBehavior.b006300630063c0063c.MONTH)
    }.orEmpty()
}

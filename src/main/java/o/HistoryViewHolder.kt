/*
 * Binds a history entry to a row view. The super class does its shared binding first, then an
 * extension on the binding fills the title, subtitle, date or time, points, icon, thumbnail and
 * stars from the HistoryAttributeSet. The layout step near the end reads the thumbnail visibility
 * set before it, so the order matters.
 */
package o

import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet
import java.util.Date

class HistoryViewHolder(
    val binding: HistoryBinding,
    listener: HistoryAdapter.HistoryListener
) : BaseHistoryViewHolder(binding.root, listener) {

    var historyItem: HistoryItem? = null

    /**
     * Casts the untyped data; a non-null value of another type throws ClassCastException.
     */
    override fun bind(data: Any?) {
        bind(data as HistoryAttributeSet?)
    }

    fun bind(historyAttributeSet: HistoryAttributeSet?) {
        super.bind(historyAttributeSet)
        // The thumbnail is shown first; the extension bind may then make it invisible for point
        // entries.
        ViewUtils.show(binding.thumbnail)
        binding.bind(historyAttributeSet)
    }
    
    private fun HistoryBinding.bind(attributeSet: HistoryAttributeSet?) {
        // Set when the title or subtitle is shown; it decides dimming of the time when no points
        // are shown.
        var hasAnySupplementalText = false

        val status = attributeSet?.title
        if (status != null && status.nonEmpty() != null) {
            ViewUtils.show(statusView)
            statusView.text = status
            hasAnySupplementalText = true
        } else {
            ViewUtils.hide(statusView)
        }

        val subtitle = attributeSet?.subtitle
        if (subtitle != null && subtitle.nonEmpty() != null) {
            subtitleView.text = subtitle
            ViewUtils.show(subtitleView)
            hasAnySupplementalText = true
        } else {
            ViewUtils.hide(subtitleView)
        }

        // A missing timestamp becomes 0, the epoch, which is never today, so the DATE style is
        // chosen while date stays null.
        val timestamp = attributeSet?.timestamp ?: 0L
        val isToday = DateUtils.isToday(timestamp)
        val date = attributeSet?.timestamp?.let { Date(it) }
        val dateStyle = if (isToday) HistoryFormatter.DateStyle.TIME else HistoryFormatter.DateStyle.DATE
        val formattedDate = HistoryFormatter.formatDate(date, dateStyle)

        // A pending entry hides the points detail and shows only the time; a non-pending one shows
        // the formatted points beside the time.
        if (!attributeSet?.let { !it.isPending() }.orFalse()) {
            ViewUtils.hide(detailView)
            timeView.text = formattedDate
            ViewUtils.setDimmedIf(timeView) { hasAnySupplementalText }
        } else {
            val points = attributeSet?.points
            val points2 = HistoryFormatter.formatPoints(itemView.context, points.pointsLabel())
            timeView.text = formattedDate
            ViewUtils.show(timeView)
            detailView.text = points2
            ViewUtils.show(detailView)
        }

        val iconCode = attributeSet?.iconCode.orDefault()
        // A code of -1 means no icon; any other code is used directly as a drawable resource id,
        // with the progress icon centered unscaled.
        if (iconCode == -1) {
            ViewUtils.makeInvisible(iconView)
        } else {
            val isProgressIcon = attributeSet?.iconCode == HistoryIcons.Progress.ICON
            iconView.scaleType = if (isProgressIcon) ImageView.ScaleType.CENTER else ImageView.ScaleType.FIT_CENTER
            ViewUtils.show(iconView)
            if (attributeSet != null) {
                iconView.setImageResource(attributeSet.iconCode)
            }
        }

        // Point entries hide the thumbnail
        val type = attributeSet?.type
        if (type == "Point" || type == "Points") {
            ViewUtils.makeInvisible(binding.thumbnail)
        } else {
            ViewUtils.show(binding.thumbnail)
        }

        // Reads the thumbnail visibility set just above, so it must run after that step.
        binding.root.run { ViewUtils.adjustLayoutIf(this) { binding.thumbnail.visibility == View.VISIBLE } }

        this.behavior.run {
            val rating = attributeSet?.rating?.toDouble()
            this.setStars(rating, true)
            ViewUtils.setDimmedIf(this) {
                (attributeSet?.rating ?: 0.0f) > 0.0f
            }
        }
    }
}

/*
 * Displays a points card whose title is formatted from a points value and whose subtitle can
 * switch to an active style and text. setPoints stores the value and enabled flag, then redraws
 * the title and subtitle together; setDecimals only stores the count, so a new count shows after
 * the next setPoints.
 */
package app

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.view.LayoutInflater
import o.BottomSheetBehavior
import o.SharedElementCallback

class PointsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var points = 0f
    private var enabled = false
    private var decimals = 0
    private val binding: PointsCardBinding = PointsCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: Int) {
        TextViewUtils.setTextFromResource(findViewById(R.ResourceIdsTable.card_title), title)
    }

    fun setPoints(points: Float, enabled: Boolean) {
        this.enabled = enabled
        this.points = points
        refresh()
    }

    fun setDecimals(decimals: Int) {
        this.decimals = decimals
    }

    private fun refresh() {
        refreshTitle()
        refreshSubtitle()
    }

    private fun refreshTitle() {
        binding.title.text = BottomSheetBehavior.onGetStatsCompleted(points, decimals)
    }

    private fun refreshSubtitle() {
        val subtitle = binding.subtitle
        // The subtitle is only restyled when there are points or the card is enabled
        if (!(points > 0f) && !enabled) return
        SharedElementCallback.b006300630063c0063c(subtitle, R.Styleable.subtitle_active)
        subtitle.text = resources.getString(R.StringIds.subtitle_active_text)
    }

}

/*
 * Shows a horizontal row of indicator icons, one per item, with the icon at the current position
 * checked. The icons are built once, on the first count notification from the TabIndicatorConfig
 * listener. Every notification, including the first, then moves the checked state to the reported
 * position. The listener also forwards visibility and enabled changes to this view.
 */
package o

import android.content.Context
import android.view.Gravity
import android.widget.Checkable
import android.widget.LinearLayout

class ReviewInfo(context: Context, private val tabMode: TabIndicatorConfig) : LinearLayout(context), ConfigurableView {
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        ViewConfigBinder.bind(this, tabMode)
        tabMode.setIndicatorListener(object : TabIndicatorConfig.Listener {
            private var hasCount = false
            override fun onCountChanged(count: Int, position: Int) {
                // Only the first count creates icons, and any later count change is ignored here.
                if (!hasCount) {
                    hasCount = true
                    this@ReviewInfo.setCount(count)
                }
                this@ReviewInfo.setPosition(position)
            }

            override fun setVisible(visible: Boolean) {
                this@ReviewInfo.visibility = if (visible) VISIBLE else GONE
            }

            override fun setEnabledState(enabled: Boolean) {
                this@ReviewInfo.isEnabled = enabled
            }
        })
    }

    fun setCount(count: Int) {
        val args = tabMode.iconStyles()
        val regular = args.regular()
        val selected = args.selected()

        // The configured spacing in pixels, which is used as a margin rather than as a size for
        // the icons.
        val iconSize: Int = DimensionConverter.toPixels(context, tabMode.spacing()).toInt()
        val iconSpacing = (iconSize / 2f).toInt()

        for (i in 0 until count) {
            val icon = DeferredProxyView(
                    context,
                    regular.iconRes(),
                    selected.iconRes(),
                    regular.tint(),
                    selected.tint())
            icon.id = tabMode.idFor(i)
            icon.adjustViewBounds = true
            addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).also {
                // Edge icons get the full spacing on their outer side, and neighbouring icons get
                // half on each side. For example, a spacing of 8 px gives outer margins of 8 and
                // gaps of 4 + 4 = 8 between icons.
                it.marginStart = if (i == 0) iconSize else iconSpacing
                it.marginEnd = if (i == count - 1) iconSize else iconSpacing
            })
        }
    }

    /**
     * Each child must be Checkable or the cast throws. A position outside the child range leaves
     * every icon unchecked.
     */
    fun setPosition(position: Int) {
        for (i in 0 until childCount) {
            val icon = getChildAt(i)
            (icon as Checkable).isChecked = i == position
        }
    }
}

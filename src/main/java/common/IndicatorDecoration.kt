/*
 * Draws a row of page dots, centred, over the bottom of a RecyclerView after its items are drawn.
 * Sizes are given in dp and turned into pixels with the system display density. The dot for the
 * current page, as PagerHelper reports it, takes the active colour.
 */
package common

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/** Draws one dot per page under a paged list, the current page's dot in the active colour. */
class IndicatorDecoration(
    private val activeColor: Int,
    private val inactiveColor: Int,
    private val dotSizeDp: Int,
    private val bottomOffsetDp: Int,
) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Taken from the system resources, not from the list's context.
     */
    private val density = Resources.getSystem().displayMetrics.density

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: return
        // A null adapter, or one with 0 or 1 items, draws no dots.
        if (count < 2) return
        val radius = dotSizeDp * density / 2
        val gap = radius * 3
        // For dotSizeDp 8 at density 2: radius is 8 px and gap is 24 px, so three dots span 3·16 +
        // 2·8 = 64 px, with 8 px between dots.
        val width = count * radius * 2 + (count - 1) * (gap - radius * 2)
        // x starts at the first dot's centre and moves one gap per dot; in the example the centres
        // lie 24 px apart.
        var x = (parent.width - width) / 2 + radius
        // The centre sits bottomOffsetDp plus four radii above the bottom edge.
        val y = parent.height - bottomOffsetDp * density - radius * 4
        val current = PagerHelper.currentPosition(parent)
        for (page in 0 until count) {
            paint.color = if (page == current) activeColor else inactiveColor
            canvas.drawCircle(x, y, radius, paint)
            x += gap
        }
    }
}

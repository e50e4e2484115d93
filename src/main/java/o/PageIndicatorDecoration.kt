/*
 * Draws one dot per adapter item, centred under the list. The active dot is the first completely
 * visible card.
 */
package o

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Dots under the carousel, the current card's dot in [activeColor]; [radius] and [bottomPadding] in pixels. */
class PageIndicatorDecoration(
    private val activeColor: Int,
    private val inactiveColor: Int,
    private val radius: Int,
    private val bottomPadding: Int,
) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item reserves room for one dot diameter plus padding above and below it. For
        // example, radius 5 and padding 8 give 26 px.
        outRect.bottom = radius * 2 + bottomPadding * 2
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        // With one card or none, no dots are drawn.
        if (count < 2) return
        // If no card is completely visible (-1), or the layout manager is not linear, the first
        // dot is marked active.
        val active = (parent.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()?.takeIf { it >= 0 } ?: 0
        val step = radius * 4f
        // Centres the row of dots. With width 300, radius 5 and 3 items, the step is 20 and the
        // dots sit at 130, 150 and 170.
        val start = (parent.width - step * (count - 1)) / 2f
        val y = parent.height - bottomPadding - radius.toFloat()
        for (i in 0 until count) {
            paint.color = if (i == active) activeColor else inactiveColor
            canvas.drawCircle(start + i * step, y, radius.toFloat(), paint)
        }
    }
}

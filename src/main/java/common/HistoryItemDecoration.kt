/*
 * Draws a 2-pixel light grey line along the bottom of each visible history row except the last
 * one.
 */
package common

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.HistoryAdapter

/** A thin line between history rows. */
class HistoryItemDecoration(private val adapter: HistoryAdapter?) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = 0xFFE0E0E0.toInt(); strokeWidth = 2f }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With no adapter, no lines are drawn.
        if (adapter == null) return
        // The range stops one short, so 5 visible children give 4 lines and no line is drawn under
        // the last child on screen.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            c.drawLine(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}

/*
 * Draws a drawable as a divider between RecyclerView rows. The drawable is resolved once when the
 * decoration is built. onDraw then places it under each laid-out child, as wide as the list's
 * inner padding allows.
 */
package o

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class DrawableItemDecoration(context: Context, resId: Int) : RecyclerView.ItemDecoration() {

    private val drawable: Drawable

    init {
        // The !! throws while the decoration is being built if the resource id gives no drawable.
        drawable = ContextCompat.getDrawable(context, resId)!!
    }

    // Draws the drawable below every child except the last one.
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams
            // A child with bottom 200, margin 8 and drawable height 2 gets a divider from 208 to
            // 210.
            val top = child.bottom + params.bottomMargin
            val bottom = top + drawable.intrinsicHeight

            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
        }
    }
}

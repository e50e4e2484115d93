package app

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [ItemList.Decoration] that sets the right side of the offset rect of every item except the last
 * to [fontEndOffset].
 *
 * @param fontEndOffset right offset applied to all items but the last.
 */
class FontEndOffsetDecoration(private val fontEndOffset: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // This is the exact complement of BackgroundEndOffsetDecoration: every index except
        // itemCount - 1 gets the offset. The !! throws without an adapter.
        if (parent.getChildAdapterPosition(view) != parent.adapter!!.itemCount - 1) {
            outRect.right = fontEndOffset
        }
    }
}

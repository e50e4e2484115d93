package app

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [ItemList.Decoration] that sets the right side of the offset rect of the last item to [endOffset].
 *
 * @param endOffset right offset applied to the last item.
 */
class BackgroundEndOffsetDecoration(private val endOffset: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the last index (itemCount - 1) gets the offset. The !! throws if no adapter is set.
        if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
            outRect.right = endOffset
        }
    }
}

package app

import android.graphics.Rect
import android.view.View

/**
 * [ItemList.Decoration] that sets the right side of the offset rect of the last item to [endOffset].
 *
 * @param endOffset right offset applied to the last item.
 */
class BackgroundEndOffsetDecoration(private val endOffset: Int) : ItemList.Decoration() {
    override fun computeItemOffsets(
        outRect: Rect,
        view: View,
        parent: ItemList,
        state: ItemList.LayoutState
    ) {
        // Only the last index (itemCount - 1) gets the offset. The !! throws if no adapter is set.
        if (parent.permissionLauncher(view) == parent.currentAdapter()!!.itemCount - 1) {
            outRect.right = endOffset
        }
    }
}

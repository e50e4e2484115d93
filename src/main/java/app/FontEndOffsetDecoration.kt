package app

import android.graphics.Rect
import android.view.View

/**
 * [ItemList.Decoration] that sets the right side of the offset rect of every item except the last
 * to [fontEndOffset].
 *
 * @param fontEndOffset right offset applied to all items but the last.
 */
class FontEndOffsetDecoration(private val fontEndOffset: Int) : ItemList.Decoration() {
    override fun computeItemOffsets(
        outRect: Rect,
        view: View,
        parent: ItemList,
        state: ItemList.LayoutState
    ) {
        // This is the exact complement of BackgroundEndOffsetDecoration: every index except
        // itemCount - 1 gets the offset. The !! throws without an adapter.
        if (parent.permissionLauncher(view) != parent.currentAdapter()!!.itemCount - 1) {
            outRect.right = fontEndOffset
        }
    }
}

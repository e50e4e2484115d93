/*
 * Pads every RecyclerView item by the same top, right, bottom and left amounts, and can leave the
 * last adapter item unpadded.
 */
package o

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PaddingDecoration(
    private val topPadding: Int,
    private val rightPadding: Int,
    private val bottomPadding: Int,
    private val leftPadding: Int,
    private val skipLast: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Throws if no adapter is attached; an empty adapter gives a lastPosition of -1.
        val adapter = parent.adapter!!
        val lastPosition = adapter.itemCount - 1
        val position = parent.getChildAdapterPosition(view)
        val isLast = lastPosition == position
        // The last item is left unpadded only when skipLast is set
        if (!isLast || !skipLast) {
            // The paddings are added to the values outRect already holds rather than replacing
            // them.
            outRect.top += topPadding
            outRect.right += rightPadding
            outRect.bottom += bottomPadding
            outRect.left += leftPadding
        }
    }

}

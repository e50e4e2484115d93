/*
 * Adds a bottom inset of bottomOffset below the final adapter item only, while every other item
 * keeps whatever offsets the base ItemDecoration gives it.
 */
package o

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LastItemOffset(private val bottomOffset: Int) : RecyclerView.ItemDecoration() {


    companion object {

        private var offsetCounter = 1
        private var parityCounter = 0

    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The item count comes from the layout state, so with zero items the last-item branch
        // below is never taken.
        val itemCount = state.itemCount
        val position = parent.getChildAdapterPosition(view)
        // Only the last item gets the bottom inset
        if (itemCount > 0 && position == itemCount - 1) {
            val i = offsetCounter + 79
            parityCounter = i % 128
            if (i % 2 != 0) {
                // set replaces the whole rect, so any offsets the base call wrote are overwritten
                // for the last item.
                outRect.set(0, 0, 1, bottomOffset)
            } else {
                outRect.set(0, 0, 0, bottomOffset)
            }
        }
        val i2 = parityCounter + 39
        offsetCounter = i2 % 128
    }


}

/*
 * Helpers for a RecyclerView that report which page is shown and forward scroll deltas.
 */
package common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Reads the page a horizontally paged list shows. */
object PagerHelper {
    /**
     * Mid-swipe no item is fully visible (-1), so this falls back to the first partly visible
     * item. Without a LinearLayoutManager it returns 0.
     */
    fun currentPosition(list: RecyclerView): Int =
        (list.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()?.takeIf { it >= 0 }
            ?: (list.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0

    /**
     * With no adapter or an empty one, count minus 1 is -1, so any position counts as the end.
     */
    fun isAtEnd(list: RecyclerView): Boolean = currentPosition(list) >= (list.adapter?.itemCount ?: 0) - 1

    fun addScrollListener(list: RecyclerView, onScrolled: (Int, Int) -> Unit) {
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = onScrolled(dx, dy)
        })
    }
}

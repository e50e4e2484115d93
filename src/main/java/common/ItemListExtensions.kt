/*
 * Attaches an adapter, plus an optional layout manager and item list, to an ItemListView, and adds
 * scroll helpers that read positions from the view's layout manager, which must be a
 * LinearLayoutManager.
 */
package common

import androidx.recyclerview.widget.LinearLayoutManager

public fun <ITEM> bind(
    recyclerView: ItemListView,
    adapter:
        ItemAdapter<ITEM,
        *>,
    layoutManager: ItemListView.LayoutManager? = null,
    data: List<ITEM>? = null,
) {
    // The adapter is set first so that a supplied list goes to the adapter the view actually
    // shows; a null layout manager or null data skips that step.
    recyclerView.setAdapter(adapter)
    layoutManager?.let { recyclerView.setLayoutManager(it) }
    data?.let { adapter.setItems(it) }
}

public fun ItemListView.isAtEnd(): Boolean {
    val firstVisiblePosition = getFirstVisiblePosition()
    val lastPosition = lastVisibleOffset()
    // True only when both values match: if onTransact gives 4 and RemoteActionCompatParcelizer
    // gives 5, then 4 equals 5 - 1, so it returns true.
    return firstVisiblePosition == lastPosition
}

public fun ItemListView.getFirstVisiblePosition(): Int =
    getLayoutManager()
        .onTransact()

public fun ItemListView.lastVisibleOffset(): Int =
    getLayoutManager()
        .RemoteActionCompatParcelizer() - 1

/**
 * The !! throws if no layout manager is set, and the cast throws if it is not a
 * LinearLayoutManager.
 */
public fun ItemListView.getLayoutManager(): LinearLayoutManager =
    getLayoutManagerOrNull()!! as LinearLayoutManager

public fun ItemListView.setOnScrolled(
    onScrolled: (
        dx: Int,
        dy: Int,
    ) -> Unit,
) {
    addOnScrollListener(
        object : ItemListView.ScrollListener() {
            override fun onScrolled(recyclerView: ItemListView, dx: Int, dy: Int) {
                onScrolled.invoke(dx, dy)
            }
        },
    )
}

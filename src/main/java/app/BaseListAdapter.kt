/*
 * Keeps a private mutable copy of the given list, so later changes to the caller's list don't
 * reach the adapter.
 */
package app

import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, VH: RecyclerView.ViewHolder>(items: List<T>) :
        RecyclerView.Adapter<VH>() {
    private val items: MutableList<T> = items.toMutableList()

    public open override fun getItemCount(): Int
    {
        return items.size
    }

    public final fun getItem(pos: Int): T
    {
        // Throws for an out-of-range position.
        return items[pos]
    }

    public final fun updateItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}

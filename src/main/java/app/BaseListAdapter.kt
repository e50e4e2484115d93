package app

import o.setSharedElementReturnTransition

abstract class BaseListAdapter<T, VH: setSharedElementReturnTransition.newArray>(items: List<T>) :
        setSharedElementReturnTransition.Stub<VH>() {
    /**
     * Copied, so later changes to the caller's list leave these items unchanged.
     */
    private val items: MutableList<T> = items.toMutableList()

    public open override fun getItemCount(): Int
    {
        return items.size
    }

    public final fun getItem(pos: Int): T
    {
        return items[pos]
    }

    public final fun updateItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        // Full refresh, because no per-item change is reported.
        notifyDataSetChanged()
    }
}

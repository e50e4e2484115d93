/*
 * A generic adapter that inflates one layout for every row. On each bind it passes the row view
 * and its item to onBind, then wires onClick to that item. The items go to BaseListAdapter, whose
 * getItem resolves each position.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class SimpleItemAdapter<ITEM : ListItem<*>>(
    private val layoutResId: Int,
    private val onBind: (View, ITEM) -> Unit,
    private val onClick: (ITEM) -> Unit,
    items: List<ITEM> = listOf(),
) : BaseListAdapter<ITEM, ItemRecycler.BaseViewHolder>(items) {

    override fun onBindViewHolder(holder: ItemRecycler.BaseViewHolder, position: Int) {
        // The cast holds only because every holder comes from createItemViewHolder.
        bindItem(holder as ItemViewHolder<ITEM>, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemRecycler.BaseViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<ITEM> {
        return ItemViewHolder(
            view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false),
            onClick = onClick
        )
    }

    fun bindItem(holder: ItemViewHolder<ITEM>, position: Int) {
        onBind(holder.itemView, getItem(position))
        holder.bind(getItem(position))
    }

    class ItemViewHolder<ITEM : ListItem<*>>(
        view: View,
        private val onClick: ((ITEM) -> Unit)?
    ) : ItemRecycler.BaseViewHolder(view) {

        fun bind(item: ITEM) {
            itemView.requestLayout()
            // The listener is replaced on each bind, so a recycled row reports its current item. A
            // null onClick makes taps do nothing.
            itemView.setOnClickListener { onClick?.invoke(item) }
        }
    }
}

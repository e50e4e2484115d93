/*
 * Supplies list rows for OverlayItem values: each holder is built from a freshly inflated
 * ItemOverlayBinding plus the shared click callback, and binding hands the item at a position to
 * that holder.
 */
package ui

import android.view.LayoutInflater
import android.view.ViewGroup
import o.setExitTransition
import o.setPopDirection

internal class OverlayAdapter(
    private val onItemClick: (String) -> Unit
) : setPopDirection<OverlayItem, OverlayViewHolder>(object : setExitTransition.asInterface<OverlayItem>() {
    /**
     * Items with equal ids count as one entry, even when other fields have changed.
     */
    override fun areItemsTheSame(oldItem: OverlayItem, newItem: OverlayItem): Boolean =
        oldItem.id == newItem.id

    /**
     * Contents match only when OverlayItem's equals reports the two items equal.
     */
    override fun areContentsTheSame(oldItem: OverlayItem, newItem: OverlayItem): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: OverlayItem, newItem: OverlayItem): Any? =
        super.getChangePayload(oldItem, newItem)
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverlayViewHolder {
        val binding = ItemOverlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OverlayViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: OverlayViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

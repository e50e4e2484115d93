/*
 * Renders one previous-order row: bindItem casts the adapter item, and bind sets the title icon
 * and text from the order type, formats the date and attaches a click listener to the action view.
 * Clicks route through the companion's onItemClick to the optional callback, which gets the item's
 * id; a null callback makes the click a no-op.
 */
package o

import android.view.View
import android.widget.TextView
import com.jaldara.emea.order_kmm.data.vo.PreviousOrderViewData
import o.R.Icons
import o.R.StringIds
import java.util.Date

class PreviousOrderViewHolder(private val holder: ItemHolder, private var callback: InboxViewModel.Stub?) :
        BaseViewHolder(holder.bindingDelegate) {

    override fun bindItem(item: Any?) {
        bind(item as PreviousOrderViewData)
    }

    fun bind(data: PreviousOrderViewData) {
        // The cast throws for any variant other than Item, so only Item entries may be bound here.
        val order = data as PreviousOrderViewData.Item
        val titleView: TextView = holder.titleView
        // MOP orders get the collapsed icon and unknown label, every other type the expanded icon
        // and pending label; the zeros leave top, right and bottom drawables empty.
        titleView.setCompoundDrawablesWithIntrinsicBounds(
                when (order.price()) {
                    OrderType.MOP -> Icons.collapsed
                    else -> Icons.expanded

                },
                0, 0, 0)

        titleView.text = when (order.price()) {
            OrderType.MOP -> itemView.context.getString(StringIds.unknownLabel)
            else -> itemView.context.getString(StringIds.pendingLabel)
        }

        holder.dateView.text = DateStyle.format(Date(order.date()), DateStyle.Format.TIME_DATE)
        holder.actionView.setOnClickListener(ItemClickListener(this, data))
    }

    companion object {
        @JvmStatic
        fun onItemClick(viewHolder: PreviousOrderViewHolder, data: PreviousOrderViewData, view: View) {
            dispatchClick(viewHolder, data, view)
        }

        private fun dispatchClick(viewHolder: PreviousOrderViewHolder, data: PreviousOrderViewData, view: View) {
            val activeResulter = viewHolder.callback
            activeResulter?.showError(data.id())
        }
    }
}

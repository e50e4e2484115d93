/*
 * Shows an order summary through ListAdapter, which diffs each submitted list with DIFF and binds
 * every row into a ProductItem with no row tap or buttons. A store row joins its address and order
 * time. A price summary puts the total in the title and the breakdown lines, joined by newlines,
 * in the subtitle.
 */
package common

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.jaldara.emea.order_kmm.data.vo.OrderSummaryViewData
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/** A receipt's rows: the store and time, each product with its price, then the totals. */
class ReceiptAdapter : ListAdapter<OrderSummaryViewData, ProductItem>(DIFF) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductItem.create(parent)

    override fun onBindViewHolder(holder: ProductItem, position: Int) {
        // The discount line appears only when the amount is above zero, so 0.0 drops it. Points
        // are cut by toInt, so 12.9 shows 12.
        when (val row = getItem(position)) {
            is OrderSummaryViewData.Store -> holder.bind(
                row.name,
                row.address + "\n" + DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(row.orderTime)),
                null,
            )
            is OrderSummaryViewData.Product -> holder.bind(row.title.text, money(row.price), null)
            is OrderSummaryViewData.PriceSummary -> holder.bind(
                "Total " + money(row.totalAmount),
                listOfNotNull(
                    "Subtotal " + money(row.subTotalAmount),
                    ("Discount -" + money(row.discountAmount)).takeIf { row.discountAmount > 0 },
                    "Tax " + money(row.taxAmount),
                    "Stars earned " + row.pointsEarned.toInt(),
                ).joinToString("\n"),
                null,
            )
        }
    }

    /**
     * The UK locale fixes the decimal point and two places: 3.5 gives £3.50.
     */
    private fun money(amount: Double) = String.format(Locale.UK, "£%.2f", amount)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<OrderSummaryViewData>() {
            // Both checks use equals. A row whose contents changed is treated as removed and a new
            // one inserted, not as updated in place.
            override fun areItemsTheSame(oldItem: OrderSummaryViewData, newItem: OrderSummaryViewData) = oldItem == newItem

            override fun areContentsTheSame(oldItem: OrderSummaryViewData, newItem: OrderSummaryViewData) = oldItem == newItem
        }
    }
}

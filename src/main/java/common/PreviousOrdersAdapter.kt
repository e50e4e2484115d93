/*
 * Binds a flat list of previous-order rows (receipt headers, products and one footer) into shared
 * ProductItem rows, and turns taps into Listener calls. setOrders stores the rows and redraws the
 * whole list. onBindViewHolder picks the row's kind and chooses a product's buttons from the
 * reorder and customise flags. While no listener is set, taps do nothing.
 */
package common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.order_kmm.data.vo.PreviousOrderViewData
import com.jaldara.uk.R
import java.text.DateFormat
import java.util.Date

/**
 * The member's previous orders: each order's date (opening its receipt), its products (add to
 * order, customise, favourite) and, after the last, a row that loads more.
 */
class PreviousOrdersAdapter(
    private val reorderEnabled: Boolean,
    private val enabled: Boolean,
    private val customiseEnabled: Boolean,
) : RecyclerView.Adapter<ProductItem>() {
    /** Told of the actions on the orders and their products. */
    interface Listener {
        fun onStoreNavigationClicked(location: PreviousOrderViewData.ReceiptStoreViewData)

        fun onReceiptClicked(data: String)

        fun onAddToOrderClicked(product: PreviousOrderViewData.ReceiptProductViewData)

        fun onCustomiseClicked(product: PreviousOrderViewData.ReceiptProductViewData)

        fun onReceiptProductFavouriteClicked(product: PreviousOrderViewData.ReceiptProductViewData)

        fun onLoadMoreClicked()
    }

    private var listener: Listener? = null
    private var orders: List<PreviousOrderViewData> = emptyList()

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** Replaces the rows; true when they changed. */
    fun setOrders(orders: List<PreviousOrderViewData>): Boolean {
        // The list is filtered the same way before comparing and before storing. A disabled
        // adapter therefore always stores an empty list and always returns false.
        val changed = (if (enabled) orders else emptyList()) != this.orders
        this.orders = if (enabled) orders else emptyList()
        // Runs even when nothing changed, so every call rebinds all rows.
        notifyDataSetChanged()
        return changed
    }

    override fun getItemCount(): Int = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductItem.create(parent)

    override fun onBindViewHolder(holder: ProductItem, position: Int) {
        val context = holder.itemView.context
        // A header's row tap and its receipt button both call onReceiptClicked with the row's id.
        // A product's buttons go in the order add, customise, favourite, and ProductItem fills its
        // slots from the first. With reorder off and customise on, customise takes the first slot
        // and favourite the second.
        when (val row = orders[position]) {
            is PreviousOrderViewData.ReceiptHeaderViewData -> holder.bind(
                DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(row.date)),
                null,
                { listener?.onReceiptClicked(row.id) },
                context.getString(R.string.order_receipt) to { listener?.onReceiptClicked(row.id) },
            )
            is PreviousOrderViewData.ReceiptProductViewData -> holder.bind(
                row.name.text,
                row.customisationLabel.ifEmpty { null },
                null,
                *listOfNotNull<Pair<CharSequence, () -> Unit>>(
                    (context.getString(R.string.order_add) to { listener?.onAddToOrderClicked(row); Unit }).takeIf { reorderEnabled },
                    (context.getString(R.string.order_customise) to { listener?.onCustomiseClicked(row); Unit }).takeIf { customiseEnabled },
                    context.getString(R.string.order_favourite) to { listener?.onReceiptProductFavouriteClicked(row); Unit },
                ).toTypedArray()
            )
            // The footer is matched by equality, not by type. Any other row becomes a blank row
            // with no tap.
            PreviousOrderViewData.ReceiptFooterViewData -> holder.bind(
                context.getString(R.string.order_load_more), null, { listener?.onLoadMoreClicked() }
            )
            else -> holder.bind("", null, null)
        }
    }
}

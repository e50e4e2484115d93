/*
 * Turns a basket state into a flat list of rows and binds every row to the same ProductItem
 * holder, wiring each row's buttons to the constructor's callbacks. submit flattens the group of
 * suggested products into single rows and redraws the list; onBindViewHolder then picks the text,
 * subtitle and actions by the row's type. The adapter keeps no basket logic of its own: a tap only
 * calls a callback with the row's id or the chosen delivery type.
 */
package shared

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.order_kmm.data.vo.CartProductId
import com.jaldara.emea.order_kmm.data.vo.DeliveryTypeDTO
import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.order_kmm.data.vo.viewdata.ReviewOrderViewData
import common.ProductItem
import java.util.Locale

/**
 * The basket's rows: each product (less, more, remove; a tap opens it), the rewards, the products
 * suggested with it (add), the price summary with its pay action, or the empty basket.
 */
class CartAdapter(
    private val onQuantityChanged: (CartProductId, Boolean) -> Unit,
    private val onRemoved: (CartProductId) -> Unit,
    private val onProductClicked: (ProductId) -> Unit,
    private val onEdit: (CartProductId) -> Unit,
    private val onAddSuggested: (ProductId) -> Unit,
    private val onDeliveryTypeSelected: (DeliveryTypeDTO) -> Unit,
    private val onPay: () -> Unit,
) : RecyclerView.Adapter<ProductItem>() {

    /**
     * Holds view-data objects of several types, which is why it is typed Any: products, the
     * suggestions header, suggested products, rewards, pricing and the empty state share one list.
     */
    private var rows: List<Any> = emptyList()

    /** Shows the state's rows; suggested products get one row each. */
    fun submit(state: CartState.Content) {
        // A CrossSellProducts group is replaced in place by its products list, each becoming its
        // own row, so one product followed by a group of two suggestions gives three rows; every
        // other row is kept as it is.
        rows = state.cart.products.flatMap { row ->
            if (row is ReviewOrderViewData.CrossSellProducts) row.products else listOf(row)
        }
        // The whole list is redrawn on each submit, because new rows are never compared with the
        // old ones.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    /**
     * One holder type serves every row, so a row's look comes only from what bind is given.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductItem.create(parent)

    override fun onBindViewHolder(holder: ProductItem, position: Int) {
        // Product subtitles drop null or empty parts before joining them with " · ": a purchasable
        // product with no size, no customisations and a price of 2.5 shows just "£2.50". On the
        // pricing row, missing amounts show as £0.00 and the discount part appears only above
        // zero. Rows of any other type are bound blank instead of failing.
        when (val row = rows[position]) {
            is ReviewOrderViewData.CartProduct -> holder.bind(
                row.name.text,
                listOfNotNull(
                    row.size.translation?.text?.takeIf { it.isNotEmpty() },
                    row.customisations.joinToString(", ") { it.name }.takeIf { it.isNotEmpty() },
                    row.price?.let(::money),
                    "Not available at this store".takeIf { !row.isPurchasable },
                ).joinToString(" · "),
                { onEdit(row.id) },
                "-" to { onQuantityChanged(row.id, false) },
                "+" to { onQuantityChanged(row.id, true) },
                "Remove" to { onRemoved(row.id) },
            )
            is ReviewOrderViewData.CrossSellHeader -> holder.bind("You might also like", null, null)
            is ReviewOrderViewData.CrossSellProduct -> holder.bind(
                row.name.text, money(row.price), { onProductClicked(row.productId) },
                "Add" to { onAddSuggested(row.productId) },
            )
            is ReviewOrderViewData.Reward -> holder.bind(row.coupons.joinToString(", ") { it.title }, null, null)
            is ReviewOrderViewData.CartPricing -> holder.bind(
                "Total " + money(row.summary.totalAmount ?: 0.0),
                listOfNotNull(
                    "Subtotal " + money(row.summary.subTotalAmount ?: 0.0),
                    row.summary.discountAmount?.takeIf { it > 0 }?.let { "Discount -" + money(it) },
                    "VAT " + money(row.summary.taxAmount ?: 0.0),
                ).joinToString(" · "),
                null,
                "Pay" to { onPay() },
                deliveryToggle(row.deliveryType),
            )
            is ReviewOrderViewData.EmptyState -> holder.bind("Your basket is empty", null, null)
            else -> holder.bind("", null, null)
        }
    }

    /** Eating in or taking away: the button offers the other one. */
    private fun deliveryToggle(current: DeliveryTypeDTO): Pair<CharSequence, () -> Unit> =
        if (current == DeliveryTypeDTO.CONSUME_IN_STORE) "Take away instead" to { onDeliveryTypeSelected(DeliveryTypeDTO.CONSUME_OUT_OF_STORE) }
        else "Eat in instead" to { onDeliveryTypeSelected(DeliveryTypeDTO.CONSUME_IN_STORE) }

    /**
     * Always formats pounds with two decimals in the UK locale, whatever the device locale: 3.456
     * gives "£3.46" and 2.0 gives "£2.00".
     */
    private fun money(amount: Double) = String.format(Locale.UK, "£%.2f", amount)
}

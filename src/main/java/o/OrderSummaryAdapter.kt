/*
 * Shows receipt entries as a list with four row kinds. getItemViewType maps each ReceiptItem
 * subtype to a layout id, inflateHolder turns that id back into the matching binding and holder,
 * and bindItem passes the item at a position to its holder. DIFF_CALLBACK lets the base adapter
 * compare old and new lists by item id and by equality.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup

class OrderSummaryAdapter :
    BaseListAdapter<ReceiptItem, OrderSummaryViewHolder>(
        DIFF_CALLBACK
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OrderSummaryViewHolder = inflateHolder(parent, viewType)

    override fun onBindViewHolder(
        holder: OrderSummaryViewHolder,
        position: Int,
    ) {
        bindItem(holder, position)
    }

    /**
     * The when has no else, so it covers all four ReceiptItem subtypes; a new subtype stops
     * compilation here, and its id must also be added to inflateHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = getItem(position)) {
            is ReceiptItem.Header -> AppResources.Ids.headerItem
            is ReceiptItem.PriceSummary -> AppResources.Ids.priceSummaryItem
            is ReceiptItem.Summary -> AppResources.Ids.summaryItem
            is ReceiptItem.Total -> AppResources.Ids.totalItem
        }

    fun inflateHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OrderSummaryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Ids must match those from getItemViewType; any other value reaches error, which throws
        // IllegalStateException.
        return when (viewType) {
            AppResources.Ids.headerItem -> {
                // Passing parent with false gives the row its layout params without attaching it
                // to parent.
                val binding = ItemOrderHeaderBinding.inflate(inflater, parent, false)
                OrderSummaryViewHolder.Header(binding)
            }
            AppResources.Ids.summaryItem -> {
                val binding = ItemOrderSummaryBinding.inflate(inflater, parent, false)
                OrderSummaryViewHolder.Summary(binding)
            }
            AppResources.Ids.priceSummaryItem -> {
                val binding = ItemOrderPriceSummaryBinding.inflate(inflater, parent, false)
                OrderSummaryViewHolder.PriceSummary(binding)
            }
            AppResources.Ids.totalItem -> {
                val binding = ItemOrderTotalBinding.inflate(inflater, parent, false)
                OrderSummaryViewHolder.bindingDelegate(binding)
            }
            else -> error("This viewType is not supported by OrderSummaryAdapter.")
        }
    }

    fun bindItem(
        holder: OrderSummaryViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    companion object {
        private val DIFF_CALLBACK: DiffSupport.Callback<ReceiptItem> =
            object : DiffSupport.Callback<ReceiptItem>() {
                // Rows count as the same when getItemId matches; areContentsTheSame then uses
                // equals to decide whether the row must be bound again.
                override fun areItemsTheSame(
                    oldItem: ReceiptItem,
                    newItem: ReceiptItem,
                ): Boolean = oldItem.getItemId() == newItem.getItemId()

                override fun areContentsTheSame(
                    oldItem: ReceiptItem,
                    newItem: ReceiptItem,
                ): Boolean = oldItem == newItem

                override fun getChangePayload(
                    oldItem: ReceiptItem,
                    newItem: ReceiptItem,
                ): Any? = super.getChangePayload(oldItem, newItem)
            }
    }
}

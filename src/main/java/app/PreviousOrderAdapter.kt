/*
 * Adapter that shows a list of previous-order entries, choosing a layout and view holder for each
 * entry by its subtype. getItemViewType maps each subtype to a layout id, and onCreateViewHolder
 * turns that id back into a binding and holder. The listener and the three flags are handed to
 * holders when they are created, so holders made before setListener keep whatever listener was set
 * then. submit is the only way to change the list; it builds a PreviousOrderDiffCallback over the
 * old and new lists and dispatches the result to this adapter.
 */
package app

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jaldara.emea.order_kmm.data.vo.PreviousOrderViewData
import o.setExitTransition
import o.setSharedElementReturnTransition

/**
 * showHeader and showDivider reach only ReceiptProductViewHolder, and showIndex reaches only
 * PreviousOrderInfoViewHolder.
 */
class PreviousOrderAdapter(private val showHeader: Boolean, private val showDivider: Boolean, private val showIndex: Boolean) :
        setSharedElementReturnTransition.Stub<BaseViewHolder<PreviousOrderViewData>>() {
    /**
     * Owned by the adapter and changed only in submit, which clears it and refills it in place.
     */
    private val items: MutableList<PreviousOrderViewData> = mutableListOf()
    /**
     * Nullable, and passed as is to every holder except the footer holder.
     */
    private var listener: PreviousOrderListener? = null

    fun setListener(listener: PreviousOrderListener?) {
        this.listener = listener
    }

    // The layout id of each item doubles as its view type.
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is PreviousOrderViewData.Footer -> R.layout.item_previous_order_footer
            is PreviousOrderViewData.ReceiptProductViewData -> R.layout.item_previous_order_receipt_product
            is PreviousOrderViewData.Summary -> R.layout.item_previous_order_summary
            is PreviousOrderViewData.OrderInfo -> R.layout.item_previous_order_info
            is PreviousOrderViewData.Header -> R.layout.item_previous_order_header
            else -> throw IllegalStateException("viewType not defined in PreviousOrderAdapter")
        }

    override fun getItemCount(): Int = items.size

    /**
     * View types come from getItemViewType, so the else branch is reached only if the two `when`
     * blocks stop listing the same layout ids. Each holder is cast unchecked to the common holder
     * type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PreviousOrderViewData> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_previous_order_header ->
                PreviousOrderHeader.ViewHolder(
                    ItemPreviousOrderHeaderBinding.inflate(layoutInflater, parent, false), listener
                ) as BaseViewHolder<PreviousOrderViewData>
            R.layout.item_previous_order_info ->
                PreviousOrderInfoViewHolder(
                    ItemPreviousOrderInfoBinding.inflate(layoutInflater, parent, false), showIndex, listener
                ) as BaseViewHolder<PreviousOrderViewData>
            R.layout.item_previous_order_summary ->
                PreviousOrderSummaryViewHolder(
                    ItemPreviousOrderSummaryBinding.inflate(layoutInflater, parent, false), listener
                ) as BaseViewHolder<PreviousOrderViewData>
            R.layout.item_previous_order_receipt_product ->
                ReceiptProductViewHolder(
                    ItemPreviousOrderReceiptProductBinding.inflate(layoutInflater, parent, false), listener,
                    showHeader, showDivider
                ) as BaseViewHolder<PreviousOrderViewData>
            // The footer holder is the only holder built without the listener.
            R.layout.item_previous_order_footer ->
                PreviousOrderFooterViewHolder(
                    ItemPreviousOrderFooterBinding.inflate(layoutInflater, parent, false)
                ) as BaseViewHolder<PreviousOrderViewData>
            else ->
                throw IllegalStateException("viewType not defined in PreviousOrderAdapter")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<PreviousOrderViewData>, position: Int) {
        // Binding is left entirely to each holder's bind method.
        holder.bind(items[position])
    }

    // Replaces the items, dispatches the computed diff and returns whether the list changed.
    fun submit(newItems: List<PreviousOrderViewData>): Boolean {
        // Compared element by element before the list is cleared; for example, old [A] and new [A]
        // make this true, and submit returns false.
        val initial = items == newItems
        val diffResult = setExitTransition.b006300630063c0063c(PreviousOrderDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        diffResult.IPackageStatsObserver(this)
        return !initial
    }

    class PreviousOrderDiffCallback(private val oldList: List<PreviousOrderViewData>, private val newList: List<PreviousOrderViewData>) : setExitTransition.onGetStatsCompleted() {
        /**
         * Matches entries by title() alone, so two entries with equal titles count as a match even
         * if their other fields differ.
         */
        override fun `IPackageStatsObserver$Stub`(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].title() == newList[newItemPosition].title()

        /**
         * Reports the size of the list that was current before submit.
         */
        override fun onGetStatsCompleted(): Int = oldList.size

        override fun `IPackageStatsObserver$Stub`(): Int = newList.size

        /**
         * Compares whole entries with ==, which is stricter than the title-only check above.
         */
        override fun asInterface(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
    }

    /**
     * The host implements these callbacks; the adapter never calls them itself and only passes the
     * instance on to holders.
     */
    interface PreviousOrderListener {
        fun onReceiptProductSelected(receiptProduct: PreviousOrderViewData.ReceiptProductViewData)
        fun onReceiptProductClick(receiptProduct: PreviousOrderViewData.ReceiptProductViewData)
        fun onOrderAgain(orderAgain: PreviousOrderViewData.OrderAgain)
        fun onActionClick()
        fun onReceiptProductAction(receiptProduct: PreviousOrderViewData.ReceiptProductViewData)
        fun onError(message: String)
    }
}

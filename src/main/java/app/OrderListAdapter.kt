/*
 * Shows OrderMenuViewData rows, all drawn with the single view type set by setViewType.
 * onCreateViewHolder picks a binding and holder class from that type and hands each holder the
 * listener, data source and the adapter's one RecycledViewPool. updateItems diffs the new list
 * against the current items by id, swaps the contents, then dispatches change notifications.
 */
package app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData

class OrderListAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    interface OrderListener {
        fun onItemClicked(item: OrderMenuViewData)
        fun onItemLongClicked(item: OrderMenuViewData)
    }

    /**
     * One pool per adapter, shared by every OrderItemViewHolder it creates.
     */
    private val clickHandler: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
    val items: MutableList<OrderMenuViewData> by lazy { mutableListOf() }
    private var listener: OrderListener? = null
    private var dataSource: ProductListAdapter.OrderDataSource? = null

    /**
     * Returned for every position, so it must be 1, 2 or 3 before rows are created;
     * createItemViewHolder throws for any other value, including the initial 0.
     */
    private var viewType = 0

    fun setDataSource(dataSource: ProductListAdapter.OrderDataSource?) {
        this.dataSource = dataSource
    }

    /**
     * Each holder receives the listener when it is created, so a later change does not reach
     * holders already made.
     */
    fun setListener(listener: OrderListener?) {
        this.listener = listener
    }

    fun setViewType(viewType: Int) {
        this.viewType = viewType
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as OrderViewHolder<OrderMenuViewData>, position)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder<OrderMenuViewData> {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        when(viewType) {
            1, 3 -> {
                val binding = ItemOrderMenuProductOpenBinding.inflate(inflater, parent, false)
                return OrderItemViewHolder(binding, clickHandler, listener, dataSource, viewType) as OrderViewHolder<OrderMenuViewData>
            }
            2 -> {
                val binding = ItemOrderMenuSectionBinding.inflate(inflater, parent, false)
                return OrderSectionViewHolder(binding, listener) as OrderViewHolder<OrderMenuViewData>
            }
            else -> throw IllegalStateException("viewType: $viewType not defined in OrderListAdapter")
        }
    }

    fun bindViewHolder(holder: OrderViewHolder<OrderMenuViewData>, position: Int) {
        holder.bind(items[position])
    }

    fun updateItems(list: List<OrderMenuViewData>) {
        // The diff is computed before items is cleared because the callback reads this same list
        // instance as its old side.
        val orderDiffCallback = OrderDiffCallback(items, list)
        val orderDiffResult = DiffUtil.calculateDiff(orderDiffCallback)
        items.clear()
        items.addAll(list)
        // Dispatch runs after the swap so the adapter sees the new list; e.g. old ids [A, B] and
        // new [B] give one removal at position 0.
        orderDiffResult.dispatchUpdatesTo(this)
    }

    class OrderDiffCallback(private val oldItems: List<OrderMenuViewData>, private val newItems: List<OrderMenuViewData>): DiffUtil.Callback() {
        /**
         * Any exception while comparing, such as an out-of-range index, counts as not the same.
         */
        override fun areItemsTheSame(o: Int, n: Int): Boolean = runCatching { oldItems[o].id == newItems[n].id }.getOrElse { false }
        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size
        override fun areContentsTheSame(o: Int, n: Int): Boolean = runCatching { oldItems[o] == newItems[n] }.getOrElse { false }
        /**
         * When ids match, the new item itself is the payload.
         */
        override fun getChangePayload(o: Int, n: Int): Any? {
            if (areItemsTheSame(o, n)) {
                return newItems.getOrNull(n) ?: return null
            }
            return null
        }
    }
}

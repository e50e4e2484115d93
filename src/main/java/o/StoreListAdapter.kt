/*
 * Shows nearby stores in a list filtered by a replaceable predicate, and builds view holders in a
 * compact or full variant chosen at construction. Both updateStores and setFilter go through
 * calculateInfo, which filters the latest unfiltered list, diffs the result against the shown one,
 * swaps it in and dispatches the changes. It then returns an InstrumentInfo summary for the
 * caller. Clicks and binding index into the filtered list, not the full one.
 */
package o

import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData

open class StoreListAdapter constructor(context: android.content.Context, private val walletObject: NearbyStoreCallback, private val listener: StoreItemListener, private val clickListener: StoreClickListener, private val compact: Boolean, private var expanded: Boolean = false) : ClickableListAdapter() {

    /**
     * Used to initialise the views used by the child holders
     */
    @JvmField
    val inflater: android.view.LayoutInflater = android.view.LayoutInflater.from(context)

    /**
     * calculateInfo reads this to find the active store; it is never assigned here.
     */
    var storeHolder: StoreHolder? = null

    @JvmField
    var stores: List<NearbyStoreViewData> = emptyList()

    /**
     * The shown list: item count, binding and clicks all index into it, and only calculateInfo
     * replaces it.
     */
    var filteredStores: List<NearbyStoreViewData> = listOf()
        private set

    /**
     * The default accepts every store, so filteredStores equals stores until setFilter is called.
     */
    private var filter: (store: NearbyStoreViewData) -> Boolean = { true }

    /**
     * Matches items by getKey and compares contents with equals, so a store with the same key but
     * changed data is reported as changed, not removed and reinserted.
     */
    class DiffCallback(private val oldList: List<NearbyStoreViewData>, private val newList: List<NearbyStoreViewData>) : ListDiffer.ListCallback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldStore = oldList[oldItemPosition]
            val newStore = newList[newItemPosition]
            return oldStore.getKey() == newStore.getKey()
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            return old == new
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ItemListView.ItemHolder = createViewHolder(parent, viewType)
    override fun onBindViewHolder(holder: ItemListView.ItemHolder, position: Int) = bindItem(holder as StoreViewHolder, position)
    override fun getItemCount() = filteredStores.size

    override fun onItemClick(position: Int) {
        // The -1 position is returned before any indexing into the list.
        if (position == -1) return
        if (filteredStores.isNotEmpty()) {
            clickListener.onStoreClick(filteredStores[position])
        }
    }

    open fun createViewHolder(parent: android.view.ViewGroup, viewType: Int): StoreViewHolder {
        val view = StoreItemBinding.inflate(inflater, parent, false)
        val itemClickListener = getListener()
        return if (compact) {
            CompactStoreViewHolder(view, itemClickListener, listener, walletObject, expanded)
        } else {
            StoreViewHolder(view, itemClickListener, listener, walletObject, expanded)
        }
    }

    open fun bindItem(holder: StoreViewHolder, position: Int) = holder.bind(filteredStores[position])
    /**
     * Ids are positions, so they follow the slot rather than the store.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    fun setFilter(newFilter: (store: NearbyStoreViewData) -> Boolean): InstrumentInfo {
        filter = newFilter
        return calculateInfo(stores)
    }

    fun updateStores(list: List<NearbyStoreViewData>): InstrumentInfo {
        // calculateInfo sets filteredStores and dispatches its diff before stores is reassigned.
        val result = calculateInfo(list)
        stores = list
        notifyDataSetChanged()
        return result
    }

    fun setExpanded(value: Boolean) {
        expanded = value
        notifyDataSetChanged()
    }

    /**
     * Applies the current filter, dispatches the changes to this adapter and reports
     * whether the list is empty and whether the held store is listed and open.
     */
    private fun calculateInfo(list: List<NearbyStoreViewData>): InstrumentInfo {
        val newStores = list.filter(filter)
        val diffResults = ListDiffer.calculate(DiffCallback(filteredStores, newStores))
        filteredStores = newStores
        diffResults.dispatchUpdatesTo(this)
        val isEmpty = newStores.isEmpty()
        val isContained = newStores.any { store ->
            store.getStoreId() == storeHolder?.getStore()?.getId()
        }

        // For example, if the active store is in the filtered list but closed, this is false; if
        // it was filtered out, this is false even when it is open.
        val activeStoreIsOpen = isContained && storeHolder?.getStore()?.isOpen() == true
        // isStorePresent is always the inverse of isEmpty.
        return InstrumentInfo(
            isEmpty = isEmpty,
            isStorePresent = !isEmpty,
            isActiveStoreOpen = activeStoreIsOpen
        )
    }
}

/*
 * Adapter for favourite products whose rows are TypeFilter holders, built from an inflated binding
 * and the observer current at creation time. updateItems diffs the live list against the new one
 * with ProductDiffCallback, swaps in the new items, then dispatches the diff so only changed rows
 * are notified. Binding reads from the same backing list that currentItems exposes.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData

class LocationRestriction(private var observer: IPackageStatsObserver) : setSharedElementReturnTransition.Stub() {

    /**
     * currentItems returns this same mutable list rather than a copy, so later updateItems calls
     * change what earlier callers hold.
     */
    private val items: MutableList<FavouriteProductViewData> by lazy { mutableListOf() }

    class ProductDiffCallback(
        private val oldList: List<FavouriteProductViewData>,
        private val newList: List<FavouriteProductViewData>,
    ) : setExitTransition.onGetStatsCompleted() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Row identity uses equals on the whole item.
            return oldList.get(oldItemPosition) == newList.get(newItemPosition)
        }

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Equal hash codes count as unchanged content, so items whose hashes collide are not
            // rebound.
            return oldList[oldItemPosition].hashCode() == newList[newItemPosition].hashCode()
        }
    }

    /**
     * Only holders created after this call get the new observer, because createHolder reads the
     * field when it builds each holder.
     */
    fun setObserver(observer: IPackageStatsObserver) {
        this.observer = observer
    }

    override fun onBindViewHolder(holder: setSharedElementReturnTransition.newArray, position: Int) {
        // Unchecked cast that assumes every holder came from createHolder.
        bindItem(holder as setExpandedTitleMarginStart<FavouriteProductViewData>, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): setSharedElementReturnTransition.newArray {
        return createHolder(parent, viewType) as setSharedElementReturnTransition.newArray
    }

    fun currentItems(): List<FavouriteProductViewData> {
        return items
    }

    override fun getItemViewType(position: Int): Int {
        // viewType stays 0, so every position reports the same type.
        return viewType
    }

    fun createHolder(parent: ViewGroup, viewType: Int): setExpandedTitleMarginStart<FavouriteProductViewData> {
        val binding = addOnCanceledListener.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return TypeFilter(binding, observer)
    }

    private var viewType: Int = 0

    override fun getItemCount(): Int = currentItems().size

    fun bindItem(holder: setExpandedTitleMarginStart<FavouriteProductViewData>, position: Int) {
        holder.bind(currentItems()[position])
    }

    fun updateItems(newItems: List<FavouriteProductViewData>) {
        // The callback receives the live items list, not a copy, so the diff has to be taken here
        // before the clear; clearing first would make the old and new lists identical.
        val diffResult = setExitTransition.calculateDiff(
            ProductDiffCallback(
                currentItems(),
                newItems,
            ),
        )

        items.clear()
        items.addAll(newItems)

        // Dispatched only after the backing list holds the new items, so any binds triggered by
        // the notifications read the new data.
        diffResult.dispatchUpdatesTo(this)
    }


    interface IPackageStatsObserver {

        fun onProductAdded(product: FavouriteProductViewData)

        fun onProductUpdated(product: FavouriteProductViewData)

        fun onProductRemoved(product: FavouriteProductViewData)
    }
}

/*
 * Inflates the binding for the layout id given as view type and builds the matching view holder.
 * Only the holders that take them get the view model and adapter callback, and an unknown type
 * throws. Also nests a contract for streaming history records and saving history entities.
 */
package app

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jaldara.emea.history_kmm.data.vo.HistoryEntity
import kotlinx.coroutines.flow.Flow

class StoreViewHolderFactory(
    private val storeViewModel: NearbyStoreViewModel
) : ViewHolderFactory {

    // Picks the view holder and its binding from the layout id passed as the view type.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
        delegate: StoreListAdapter.Callback
    ): BaseViewHolder<ViewItem> = with(LayoutInflater.from(parent.context)) {
        // Inside with, this is the inflater; false leaves each inflated view unattached to parent.
        when (viewType) {
            StoreItemViewHolder.layoutResId -> StoreItemViewHolder(
                storeViewModel,
                ItemStoreBinding.inflate(this, parent, false),
                delegate
            )
            ListItemViewHolder.layoutResId -> ListItemViewHolder(
                ItemListBinding.inflate(this, parent, false),
                delegate
            )
            NetworkItemViewHolder.layoutResId -> NetworkItemViewHolder(
                ItemNetworkBinding.inflate(this, parent, false)
            )
            HeaderViewHolder.layoutResId -> HeaderViewHolder(
                ItemHeaderBinding.inflate(this, parent, false)
            )
            else -> throw IllegalArgumentException("Unknown layout type: $viewType")
        }
    }

    interface HistoryRepository {
        fun tokens(): Flow<List<HistoryRecord>>
        suspend fun saveHistory(data: List<HistoryEntity>)
    }
}

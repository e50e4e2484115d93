/*
 * Attaches a nearby-stores adapter to a recycler view inside the given view and resizes the list
 * whenever the stores change. The adapter is built from the listener, formatter, callback and
 * enabled flag. It is attached once during construction, then updated through updateStores and
 * setExpanded.
 */
package app

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import kotlin.math.min
import o.InstrumentInfo
import o.NearbyStoreCallback

open class NearbyStoresSection(
    private val view: View,
    accountId: StoreListListener,
    points: StoreListFormatter,
    walletObject: NearbyStoreCallback,
    enabled: Boolean
) : ViewSection(view) {
    /**
     * Property initializers run before the init block, so the adapter already exists when
     * setupRecyclerView attaches it.
     */
    private val adapter = NearbyStoresAdapter(view.context, walletObject, points, accountId, enabled)

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        view.findViewById<RecyclerListView>(StoreResources.ResourceIdsTable.storeList).apply {
            adapter = this@NearbyStoresSection.adapter as RecyclerListView.Adapter
            layoutManager = LinearLayoutManager(view.context) as RecyclerListView.LayoutManager
        }
    }

    open fun getStoresAdapter(): NearbyStoresAdapter {
        return adapter
    }

    /**
     * The height counts at most two items. For example, 5 stores with itemSpacing 80px and
     * edgePadding 16px give 2*80+16 = 176px. An empty list gives only the 16px of padding.
     */
    open fun updateStores(list: List<NearbyStoreViewData>): InstrumentInfo {
        val updateStores = adapter.updateStores(list)
        // Show at most two stores plus the edge padding
        recyclerView().setHeight(min(list.size, 2) * view.context.resources.getDimension(StoreResources.Drawable2.itemSpacing).toInt() + view.context.resources.getDimension(StoreResources.Drawable2.edgePadding).toInt())

        // The adapter's result is returned unchanged after the height is set.
        return updateStores
    }

    fun setExpanded(isExpanded: Boolean) {
        adapter.setExpanded(isExpanded)
    }
}

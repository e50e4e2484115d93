/*
 * Shows nearby stores in the storeList RecyclerView, one item_store row per store. submitStores
 * stores the list as Content, redraws every row and returns a SubmitResult so the caller can check
 * for an empty list or a selected store. Travel times and the favourites switch live on the
 * adapter, and each setter triggers a full rebind. Row taps call the constructor callbacks with
 * the bound store. The selectable subclass always shows walking times and adds a confirm button.
 */
package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import com.jaldara.uk.R

/**
 * The stores panel's list: a row per store with its distance, walking time and opening state;
 * tapping a row selects the store, the star marks it favourite, Info opens its details.
 */
open class StoresListSection(
    final override val view: View,
    private val onSelect: (NearbyStoreViewData) -> Unit,
    private val onInfo: (NearbyStoreViewData) -> Unit,
    private val onFavourite: (NearbyStoreViewData) -> Unit,
    private val compact: Boolean,
) : StateView {

    /** What the list shows. */
    class Content(val stores: List<NearbyStoreViewData>)

    /**
     * Lets the caller inspect the submitted list without reading content.
     */
    class SubmitResult(private val stores: List<NearbyStoreViewData>) {
        fun isEmpty(): Boolean = stores.isEmpty()

        /**
         * A store counts as selected through the selected flag on its view data.
         */
        fun containsSelection(): Boolean = stores.any { it.selected }
    }

    /**
     * This stays null until the first submitStores call; until then the adapter reports no rows.
     */
    var content: Content? = null
        private set

    private val adapter = Adapter()

    /**
     * Property initialisers and init blocks run in declaration order, so the adapter built above
     * already exists when it is attached here.
     */
    init {
        view.findViewById<RecyclerView>(R.id.storeList).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = this@StoresListSection.adapter
        }
    }

    fun submitStores(stores: List<NearbyStoreViewData>): SubmitResult {
        content = Content(stores)
        // The whole list is redrawn; there is no diffing, so every visible row is rebound.
        adapter.notifyDataSetChanged()
        return SubmitResult(stores)
    }

    /**
     * The keys are store ids, matched against store.id when a row is bound.
     */
    fun setTravelTimes(times: Map<Int, String>) {
        adapter.times = times
        adapter.notifyDataSetChanged()
    }

    fun setFavouritesEnabled(enabled: Boolean) {
        adapter.favourites = enabled
        adapter.notifyDataSetChanged()
    }

    private inner class Adapter : RecyclerView.Adapter<Row>() {
        var times: Map<Int, String> = emptyMap()
        var favourites = false

        /**
         * The count is 0 while content is null, so onBindViewHolder is never reached before the
         * first submit.
         */
        override fun getItemCount() = content?.stores?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(LayoutInflater.from(parent.context).inflate(R.layout.item_store, parent, false))

        override fun onBindViewHolder(holder: Row, position: Int) {
            // The !! cannot fail, because the item count is 0 while content is null.
            val store = content!!.stores[position]
            val context = holder.itemView.context
            holder.name.text = store.name
            holder.name.isSelected = store.selected
            // listOfNotNull drops the distance when it is null and the walking time when it is
            // missing or the section is compact; the opening state is always included. For
            // example, a distance plus a "5 min" time in a non-compact list gives three parts
            // joined by " · ". In a compact list the same store gives two parts.
            val parts = listOfNotNull(
                store.distance?.let { context.getString(R.string.stores_distance_km, it) },
                times[store.id]?.takeUnless { compact }?.let { context.getString(R.string.stores_walk, it) },
                context.getString(
                    when (store.openState) {
                        NearbyStore.OpenState.OPEN_NOW -> R.string.stores_open_now
                        NearbyStore.OpenState.OPEN_247 -> R.string.stores_open_247
                        NearbyStore.OpenState.CLOSED_NOW -> R.string.stores_closed_now
                        NearbyStore.OpenState.CLOSED_TODAY -> R.string.stores_closed_today
                    }
                ),
            )
            holder.details.text = parts.joinToString(" · ")
            // GONE also frees the button's space when favourites are off.
            holder.favourite.visibility = if (favourites) View.VISIBLE else View.GONE
            holder.favourite.setText(if (store.isFavourite) R.string.stores_favourite_on else R.string.stores_favourite_off)
            // The listeners are set again on every bind so that a recycled row reports its current
            // store, not the one it showed before.
            holder.itemView.setOnClickListener { onSelect(store) }
            holder.favourite.setOnClickListener { onFavourite(store) }
            holder.info.setOnClickListener { onInfo(store) }
        }
    }

    /**
     * Each view is looked up once per holder, not on every bind.
     */
    private class Row(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.storeName)
        val details: TextView = view.findViewById(R.id.storeDetails)
        val favourite: Button = view.findViewById(R.id.favouriteButton)
        val info: Button = view.findViewById(R.id.infoButton)
    }
}

/** The list when a store is being chosen: the select button confirms the highlighted store. */
class SelectableStoresListSection(
    view: View,
    onSelect: (NearbyStoreViewData) -> Unit,
    onInfo: (NearbyStoreViewData) -> Unit,
    onFavourite: (NearbyStoreViewData) -> Unit,
    onConfirm: () -> Unit,
) : StoresListSection(view, onSelect, onInfo, onFavourite, false) {

    /**
     * The section's view must contain a selectButton.
     */
    private val selectButton: Button = view.findViewById(R.id.selectButton)

    init {
        selectButton.setOnClickListener { onConfirm() }
    }

    fun setSelectionVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the list can take the button's space.
        selectButton.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

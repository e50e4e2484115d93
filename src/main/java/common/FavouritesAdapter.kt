/*
 * Shows favourite products as rows, each with the product's name, its customisation labels and two
 * labelled actions, add and remove. The screen sets the list with setItems and the receiver of
 * taps with setListener; each row's taps go to the Listener.
 */
package common

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData
import com.jaldara.uk.R

/** The member's favourite products: open one, add it to the order, or remove it. */
class FavouritesAdapter(private val context: Context) : RecyclerView.Adapter<ProductItem>() {
    /** Told of the favourite tapped and of its add and remove buttons. */
    interface Listener {
        fun onFavouriteClicked(favourite: FavouriteProductViewData)

        fun onFavouriteDeleteClicked(favourite: FavouriteProductViewData)

        fun onFavouriteAddClicked(favourite: FavouriteProductViewData)
    }

    /**
     * Null until setListener is called; taps made while it is null are dropped.
     */
    private var listener: Listener? = null
    private var items: List<FavouriteProductViewData> = emptyList()

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setItems(items: List<FavouriteProductViewData>) {
        // The list is replaced, not copied or merged, and every row is redrawn after it.
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductItem.create(parent)

    override fun onBindViewHolder(holder: ProductItem, position: Int) {
        val favourite = items[position]
        // The labels are joined with ", ", so ["Oat milk", "Extra shot"] shows as "Oat milk, Extra
        // shot". Each lambda keeps the favourite bound here but reads listener only when tapped,
        // so a later setListener still takes effect.
        holder.bind(
            favourite.name.text,
            favourite.customisationLabel.joinToString(", "),
            { listener?.onFavouriteClicked(favourite) },
            context.getString(R.string.order_add) to { listener?.onFavouriteAddClicked(favourite) },
            context.getString(R.string.order_remove) to { listener?.onFavouriteDeleteClicked(favourite) },
        )
    }
}

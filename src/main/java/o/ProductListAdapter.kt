/*
 * Shows products in a RecyclerView and lets ListAdapter diff each new list in the background.
 * Items match by their cta and are redrawn when any field differs, and each view holder gets the
 * click callback.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jaldara.emea.base_kmm.data.domain.RichContentItemProduct
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class ProductListAdapter(private val onProductClick: (String) -> Unit) : ListAdapter<RichContentItemProduct, RichContentProductViewHolder>(
    object : DiffUtil.ItemCallback<RichContentItemProduct>() {
        /**
         * Two items with the same cta count as one row, so duplicates in a list can be taken for
         * moves.
         */
        override fun areItemsTheSame(oldItem: RichContentItemProduct, newItem: RichContentItemProduct): Boolean = oldItem.cta == newItem.cta
        override fun areContentsTheSame(oldItem: RichContentItemProduct, newItem: RichContentItemProduct): Boolean = oldItem == newItem
        /**
         * The default returns no payload, so a changed row is rebound in full.
         */
        override fun getChangePayload(oldItem: RichContentItemProduct, newItem: RichContentItemProduct): Any? = super.getChangePayload(oldItem, newItem)
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RichContentProductViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RichContentProductViewHolder(binding, onProductClick)
    }

    override fun onBindViewHolder(holder: RichContentProductViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun submitProducts(list: List<RichContentItemProduct>) {
        // A list of the same size is copied so the adapter gets a new instance to diff.
        submitList(if (list.size == currentList.size) list.toList() else list)
    }
}

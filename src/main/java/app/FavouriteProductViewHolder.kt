/*
 * Binds one favourite product row by filling the name, note, customisation text and image from a
 * FavouriteProductViewData. It also routes the three button clicks to an adapter ActionListener.
 * Each click goes through a public companion function to a private one that runs in the holder's
 * scope and reads actionListener at the moment of the click. bind restores the listener captured
 * at construction and unbind clears it, so clicks are delivered only between a bind and the next
 * unbind.
 */
package app

import android.view.View
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData

class FavouriteProductViewHolder(
    private val holder: FavouriteProductItemBinding,
    private var actionListener: FavouriteProductsAdapter.ActionListener?
) : BaseViewHolder<FavouriteProductViewData>(holder.root) {
    /**
     * Keeps a copy of the constructor listener so that bind can restore actionListener after
     * unbind has set it to null.
     */
    private val listener = actionListener

    override fun bind(item: FavouriteProductViewData) {
        actionListener = listener
        holder.content.apply {
            name.text = item.product.name
            note.text = item.note

            note.setDimmedIf { item.note.isNotBlank() }
            customisation.setDimmedIf { item.customisationLabel.isNotEmpty() }

            // Shows each label on its own line, and an empty list gives empty text.
            customisation.text = item.customisationLabel.joinToString("\n")

            // Resets the remove button to the default icon on every bind, so a selected icon left
            // by an earlier item does not carry over when this row is reused.
            showIcon(R.drawable.ic_item_default)

            ImageLoader.with(image.context)
                .load(item.imageUrl)
                .into(image)

            // Each lambda captures the item from this bind, so a click always reports the item
            // most recently bound to this holder.
            favouriteButton.setOnClickListener { dispatchFavourite(this@FavouriteProductViewHolder, item, it) }
            removeButton.setOnClickListener { handleRemove(this@FavouriteProductViewHolder, item, it) }
            moreButton.setOnClickListener { handleTap(this@FavouriteProductViewHolder, item, it) }
        }
    }

    // Loads the given drawable resource into the remove button.
    private fun showIcon(iconResourceId: Int) {
        holder.content.apply {
            ImageLoader.with(removeButton.context)
                .load(iconResourceId)
                .into(removeButton)
        }
    }

    companion object {
        fun dispatchFavourite(
            recyclerView: FavouriteProductViewHolder,
            item: FavouriteProductViewData,
            it: View
        ) {
            recyclerView.apply {
                selectFavourite(this, item, it)
            }
        }

        fun handleTap(
            recyclerView: FavouriteProductViewHolder,
            item: FavouriteProductViewData,
            it: View
        ) {
            recyclerView.apply {
                notifyTapped(this, item, it)
            }
        }

        fun handleRemove(
            recyclerView: FavouriteProductViewHolder,
            item: FavouriteProductViewData,
            it: View
        ) {
            recyclerView.apply {
                notifyRemoved(this, item, it)
            }
        }

        private fun selectFavourite(
            recyclerView: FavouriteProductViewHolder,
            item: FavouriteProductViewData,
            it: View
        ) {
            recyclerView.apply {
                // Swaps the remove button to the selected icon before notifying the listener, and
                // the next bind resets it to the default.
                showIcon(R.drawable.ic_item_selected)
                actionListener?.onProductSelected(item)
            }
        }

        private fun notifyRemoved(
            recyclerView: FavouriteProductViewHolder,
            item: FavouriteProductViewData,
            it: View
        ) {
            recyclerView.apply {
                actionListener?.onProductRemoved(item)
            }
        }

        private fun notifyTapped(
            recyclerView: FavouriteProductViewHolder,
            item: FavouriteProductViewData,
            it: View
        ) {
            recyclerView.apply {
                actionListener?.onProductTapped(item)
            }
        }
    }

    override fun unbind() {
        // Clicks after this reach no listener until the next bind, since the handlers read
        // actionListener at click time.
        actionListener = null
    }
}

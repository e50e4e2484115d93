/*
 * Click listener that passes its filter, product and clicked view to TypeFilter.dispatchFavourite;
 * the nested Builder binds previous-order items by making the holder's button call the listener's
 * onClicked.
 */
package o

import android.view.View
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData
import com.jaldara.emea.order_kmm.data.vo.PreviousOrderViewData

class FetchPhotoRequest(@JvmField val filter: TypeFilter, @JvmField val product: FavouriteProductViewData) : View.OnClickListener {

    override fun onClick(view: View?) {
        TypeFilter.dispatchFavourite(filter, product, view)
    }

    class Builder(
        private val holder: ItemHolder,
        private var listener: InboxViewModel.Listener?
    ) : ViewBinder(holder.root() as View) {

        override fun bind(item: Any?) {
            // Throws if item is null or not a PreviousOrderViewData.
            bindOrder(item as PreviousOrderViewData)
        }

        fun bindOrder(data: PreviousOrderViewData) {
            holder.button.setOnClickListener {
                listener?.onClicked()
            }
        }
    }
}

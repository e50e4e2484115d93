/*
 * Extends StoreListView with an action button. Construction wires the button's click to the
 * supplied callback. After the parent binds the store list, list spacing is set from a dimension
 * resource, and setDimmed later passes its flag to the same button.
 */
package o

import android.view.View
import android.widget.Button
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData

class GiftCardWalletObjectBuilder(private val anchorView: View, id: StoreListListener, points: StoreListProvider, walletObject: NearbyStoreCallback, onClick: () -> Unit) :
  StoreListView(anchorView, id, points, walletObject, true) {

  init {
    anchorView.findViewById<Button>(R.id.action_button).setOnClickListener {
      onClick()
    }
  }

  override fun bindStores(storeList: List<NearbyStoreViewData>): InstrumentInfo {
    val information = super.bindStores(storeList)

    // Looks up the position of the selected store; the result is not used.
    storesViewModel().selectedStore()?.store?.let { store ->
      storeList.indexOfFirst {
        it.id == store.id
      }
    }
    // The dimension is read as a float and truncated to whole pixels, and it is applied only after
    // the parent has bound the list.
    val right = anchorView.context.resources.getDimension(R.dimen.store_list_spacing).toInt()
    storeListView().let {
      it.setSpacing(right)
    }

    return information
  }

  fun setDimmed(dimm: Boolean) {
    val view = anchorView.findViewById<View>(R.id.action_button)
    view.setDimmedIf { dimm }
  }
}

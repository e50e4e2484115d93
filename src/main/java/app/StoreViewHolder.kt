/*
 * Fills a store row from a store list state. It sets the street line and the joined place title at
 * once. It sets the distance text only when the view model delivers a location. Debounced clicks
 * on the row and on its thumbnail go to the optional listener.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import o.BottomSheetBehavior
import o.PaymentData

class StoreViewHolder(
  private val viewModel: NearbyStoreViewModel,
  private val binding: StoreItemBinding,
  private val cardListener: PaymentData.onGetStatsCompleted?
) : BaseViewHolder<ListItemState>(binding.rootView) {

  override fun bind(state: ListItemState) {

    super.bind(state)
    // For states that are not stores, only the base bind runs.
    if (state !is ListItemState.Store) return

    binding.footerView.text = state.streetAddressLine1

    // Each part but the last gets a trailing space: "Leeds", "Yorkshire", "UK" gives "Leeds
    // Yorkshire UK".
    val cityString = state.city + " "
    val regionString = state.region + " "
    val countryString = state.country

    binding.titleView.text = cityString + regionString + countryString

    viewModel.observe { latLngDTO: LatLngDTO ->

      val journeyText =
          BottomSheetBehavior.asInterface(itemView.context, state.storeId, latLngDTO)

      binding.addressView.text =
          itemView.context.getString(AppResources.StringIds.awayFromStore, journeyText)
      // The address view is made visible only here, after a location has produced the distance
      // text.
      ViewUtils.show(binding.addressView)
    }

    DebouncedClickListener.onClick(itemView) {
      // A row click passes the state itself, while a thumbnail click passes its cardInfo.
      cardListener?.asInterface(state as CardItem)
    }

    DebouncedClickListener.onClick(binding.thumbView) {
      cardListener?.asInterface((state as ListItemState.Store).cardInfo as CardItem)
    }
  }

  companion object {
    val savedStateId = AppResources.Ids.storeItem
  }
}

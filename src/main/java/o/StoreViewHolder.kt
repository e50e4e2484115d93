package o

import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData

open class StoreViewHolder(
    private val binding: StoreItemBinding,
    private var listener: ItemAdapter.ViewHolderListener?,
    private val presenter: StorePresenter,
    private val storeListener: StoreListener,
    private val supportFavorites: Boolean,
) : BaseViewHolder(binding.root, listener) {

    override fun bind(item: Any?) {
        // The cast throws ClassCastException for any item that is not a NearbyStoreViewData,
        // including null.
        bindStore(item as NearbyStoreViewData)
    }

    open fun bindStore(data: NearbyStoreViewData) {
        // Hands the data to the base bind before any view is filled.
        super.bind(data)

        val context = itemView.context

        binding.nameView.text = data.name

        // A null distance hides the label; otherwise it is formatted and shown, so a reused holder
        // never keeps an old distance.
        if (data.distance == null) {
            hide(binding.distanceView)

        } else {
            binding.distanceView.text = context.getString(R.string.distance,
                DistanceFormatter.format(context, data.distance!!))
            show(binding.distanceView)
        }

        StoreFormatter.bindHours(context, data.openingDay, binding.hoursView)
        StoreFormatter.bindOpenState(context, data.isOpen, binding.openCard, binding.openStatusView)

        setDimmedIf(binding.dimmedView) { isDimmed() }

        // The favorite button is shown and wired only when supportFavorites is set; its selected
        // state mirrors data.isFavorite.
        if (supportFavorites) {
            show(binding.favoriteButton)

            ViewClicks.setClickListener(binding.favoriteButton) {
                storeListener.onFavoriteClick(data)
            }

            binding.favoriteButton.isSelected = data.isFavorite

        } else {
            hide(binding.favoriteButton)
        }

        // A click on the card passes the bound data to presenter.onNearbyStoresLoaded.
        ViewClicks.setClickAction(binding.rootCard) {
            presenter.onNearbyStoresLoaded(data)
        }

        binding.toggle.isChecked = data.isSelected
    }

    /**
     * This always returns true; subclasses can override it to change the condition given to
     * setDimmedIf.
     */
    open fun isDimmed(): Boolean {
        return true
    }
}

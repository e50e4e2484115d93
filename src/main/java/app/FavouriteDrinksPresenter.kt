package app

import com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData

/**
 * A Presenter class deciding what select favourite event to send to view.
 */
class FavouriteDrinksPresenter(view: SelectFavouriteView, drinks: List<FavouriteProductViewData>) : BaseCardPresenter(view) {

    override val favouriteDrinks = SectionType.FAVOURITE_DRINKS

    init {
        // Without a context no card view is built and this.view is not replaced.
        view.context?.let {
            val cashCardView = FavouritesCardView(it)
            // Only a drink with a favourite id becomes the selected favourite
            cashCardView.listener = { data ->
                data.favouriteId?.let { favouriteId -> view.setSelectedFavourite(favouriteId) }
            }
            cashCardView.title = it.getString(CommonR.string.favourite_drinks_title)
            cashCardView.viewData = drinks
            this.view = cashCardView
        }
    }

    /**
     * Drinks are fixed at construction, so there is nothing to reload.
     */
    override fun refresh() {
        // NO-OP
    }

}

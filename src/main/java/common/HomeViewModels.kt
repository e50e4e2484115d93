package common

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import com.jaldara.emea.base_kmm.data.domain.RichContentButton
import com.jaldara.emea.base_kmm.data.domain.RichContentCarouselItem
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData
import kotlinx.coroutines.flow.combine
import o.EventLiveData
import o.RichContentCarouselData
import o.ViewResolver

/** What a home screen action asks for. */
sealed interface HomeAction

object HomeActions {
    object Order {
        /** See the featured menu (in the order tab). */
        class OpenMenu(val items: List<OrderMenuViewData>) : HomeAction

        /** A product tapped, with where it was tapped. */
        class OpenProduct(val product: OrderMenuProduct, val source: String) : HomeAction
    }
}

/** Where the home dashboard sends the person. */
sealed class HomeEvent {
    object OpenOrder : HomeEvent()
    class OpenProduct(val product: OrderMenuProduct) : HomeEvent()
    class OpenContent(val button: RichContentButton) : HomeEvent()
}

object HomeViewModels {
    /** The dashboard's content: the member's cards, the content carousel and the featured drinks. */
    data class Content(
        val cards: List<Card>,
        val carousel: RichContentCarouselData?,
        val featured: List<OrderMenuViewData>,
    ) {
        val featuredProducts: List<OrderMenuProduct> get() = featured.flatMap { it.products.orEmpty() }
    }

    /** The featured menu's categories (from the order area's menu store). */
    fun interface FeaturedDrinks {
        suspend fun load(): List<OrderMenuViewData>
    }

    /** The stored-value cards of the signed-in member. */
    fun interface Cards {
        suspend fun load(): List<Card>
    }

    /** The home dashboard's view model. */
    class DashboardViewModel(
        analytics: AnalyticsTracker,
        features: FeatureRepository,
        private val cards: Cards,
        private val carousel: ViewResolver,
        private val featuredDrinks: FeaturedDrinks,
    ) : BaseViewModel(analytics, features) {
        private val content = MutableLiveData<Content>()
        private val events = EventLiveData<HomeEvent>()

        override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

        val state: LiveData<Content> get() = content

        val navigation: LiveData<HomeEvent> get() = events

        /** Each part loads on its own: a failing part leaves the others shown. */
        fun load() {
            launchWithProgress {
                val cards = runCatching { cards.load() }.getOrDefault(emptyList())
                val carousel = runCatching { carousel() }.getOrNull()
                val featured = runCatching { featuredDrinks.load() }.getOrDefault(emptyList())
                content.postValue(Content(cards, carousel, featured))
            }
        }

        fun onAction(action: HomeAction) {
            events.value = when (action) {
                is HomeActions.Order.OpenMenu -> HomeEvent.OpenOrder
                is HomeActions.Order.OpenProduct -> HomeEvent.OpenProduct(action.product)
            }
        }

        /** A carousel card opens what its call to action names (an article, a product, a section). */
        fun onItemSelected(item: RichContentCarouselItem) {
            events.value = HomeEvent.OpenContent(RichContentButton(item.title, item.cta))
        }
    }
}

package o

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

/**
 * The menu search: results for the typed text (null until a search), and the suggestions shown
 * when a search finds nothing (the menu's products the member ordered before).
 */
class CartViewModel(
    analytics: AnalyticsTracker,
    features: FeatureRepository,
    private val store: FavouritesRepository,
) : BaseViewModel(analytics, features) {

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    /** The products found for the last search; null after a reset. */
    val searchResults = MutableLiveData<List<OrderMenuProduct>?>(null)

    /** Suggestions, filled once a search finds nothing. */
    val suggestedProducts = MutableLiveData<List<OrderMenuProduct>>(emptyList())

    private var lastQuery = ""

    fun resetState() {
        lastQuery = ""
        searchResults.postValue(null)
    }

    /** Searches the menu for products whose names contain the text, ignoring case and accents. */
    fun search(text: String) {
        val query = text.trim()
        lastQuery = query
        launch {
            val found = store.loadFavouriteProducts(query)
            // A newer search replaces this one's results.
            if (query == lastQuery) searchResults.postValue(found)
        }
    }

    /** No results: the products of the previous orders become the suggestions. */
    fun onEmptyResults() {
        launch {
            val ordered = store.observeReceipts().first().flatMap { receipt -> receipt.products.map { it.productId.value } }.toSet()
            val suggestions = store.loadFavouriteProducts("")
                .filter { product -> product.sizes.any { size -> size.beans.any { it.productId in ordered } } }
            suggestedProducts.postValue(suggestions.take(SUGGESTIONS))
        }
    }

    fun trackEvent(event: AnalyticsEvent) = logAnalyticsEvent(event)

    private companion object {
        const val SUGGESTIONS = 5
    }
}

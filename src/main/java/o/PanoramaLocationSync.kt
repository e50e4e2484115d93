/*
 * Rebuilds the previous-orders list from order history, favourites and the stars flag each time
 * any of the three flows emits. Each order adds a header and then its products, each marked as a
 * favourite or not. Only a non-reorderable first order gets an extra location item ahead of its
 * header. The cached minutes and the in-flight flag belong to the instance, so they persist across
 * emissions and invocations.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.PreviousOrderViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class PanoramaLocationSync(
    private val repository: AvailabilityRepository,
    private val locationSource: LocationMinutesSource,
    private val featureFlags: FeatureFlags,
) : UseCase<Pair<String, Boolean>, Flow<List<PreviousOrderViewData>>> {

    /**
     * True only while requestRefresh runs, so a refresh is not started again while one is pending.
     */
    private var isCurrentLocationInFlight = false
    /**
     * Null means not fetched yet or cleared by a refundable first order; null is still passed to
     * the mapper.
     */
    private var currentLocationMinutes: Float? = null

    override fun invoke(input: Pair<String, Boolean>): Flow<List<PreviousOrderViewData>> {
        return combine(
            repository.observeOrderHistory(),
            repository.observeFavourites(),
            featureFlags.starsInOrderJourney,
        ) { orderHistory: List<OrderHistoryEntry>,
            favouriteProducts: List<FavouriteProduct>,
            isStarsEnabled: Boolean ->

            val viewData = mutableListOf<PreviousOrderViewData>()
            // viewData is empty only before the first order adds its header, so the location block
            // can run for the first order alone.
            orderHistory.forEach { order ->

                if (viewData.isEmpty() && order.reorderable.not()) {
                    // The location minutes are fetched at most once at a time and then cached.
                    if (order.isRefundable) {
                        // Clearing the cache means the next non-refundable first order triggers a
                        // new fetch.
                        currentLocationMinutes = null
                    } else if (currentLocationMinutes == null && isCurrentLocationInFlight.not()) {
                        isCurrentLocationInFlight = true
                        currentLocationMinutes = locationSource.requestRefresh(Unit)
                        isCurrentLocationInFlight = false
                    }

                    viewData.add(
                        order.toViewData(
                            storeId = input.first,
                            packageStats = order.location.toPackageStats(),
                            currentLocationMinutes = LocationMinutesMapper.map(currentLocationMinutes),
                            isStarsEnabled = isStarsEnabled,
                        ),
                    )
                }

                viewData.add(
                    PreviousOrderViewData.OrderHeader(
                        orderId = order.orderId,
                        price = order.price,
                        createdAt = order.createdAt,
                    ),
                )

                // The index is the item's position in its order. A favourite matches only on
                // product id and equal customisation lists, order included.
                val mappedProducts = order.items.mapIndexed { index, orderedItem ->
                    orderedItem.toReceiptProductViewData(order.orderId, index).apply {
                        val matchingFavourite = favouriteProducts.firstOrNull { favFavouriteProduct ->
                            favFavouriteProduct.productId.matches(productId) &&
                                favFavouriteProduct.customisations.map { it.toCustomisationDto() } == customisations.map { it.id }
                        }
                        isFavourite = matchingFavourite != null
                    }
                }
                viewData.addAll(mappedProducts)
            }
            // An empty history yields the placeholder, and at most the banner.
            if (viewData.isEmpty()) viewData.add(PreviousOrderViewData.EmptyPlaceholder)
            // The banner goes in front of everything, so an empty history with the flag set gives
            // Banner, then EmptyPlaceholder.
            if (input.second) viewData.add(0, PreviousOrderViewData.Banner)
            viewData
        }
    }
}

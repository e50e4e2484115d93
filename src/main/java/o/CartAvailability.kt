/*
 * Turns the observed cart product list into a stream of id-to-availability maps, rebuilding the
 * per-product availability subscriptions each time the list changes.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CartProductId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/**
 * Use case providing availability of products in the cart, identified by their id.
 */
class CartAvailability(
        private val productSource: ProductSource,
        private val repository: AvailabilityRepository
) : FlowUseCase<Unit, Map<CartProductId, Boolean>> {
    override fun execute(filterProductId: Unit): Flow<Map<CartProductId, Boolean>> {
        // transformLatest cancels the previous combined collection as soon as a new product list
        // arrives, so products no longer in the cart stop contributing.
        return productSource.observeCartProducts().transformLatest { products ->
            when {
                // An empty cart yields an empty map directly instead of combining zero flows.
                products.isEmpty() -> emitAll(flowOf(emptyMap()))
                else -> {
                    val productsAvailability = products.map { product ->
                        PairFlow(
                                repository.observeAvailability(product.availabilityKey()),
                                product
                        )
                    }
                    emitAll(CombinedFlow(productsAvailability.toTypedArray()))
                }
            }
        }
    }
}

/*
 * Turns the basket stream from statsSource into a stream of cart states for checkout. Each basket
 * becomes a CartState, and a missing basket becomes an empty state before the source is observed
 * again. A cart with items then yields three states in turn, each built from the one before
 * through cartService calls: status with nutrition, then cross-sell, then pricing. transformLatest
 * cancels an unfinished chain when a newer value arrives, and lastState keeps a non-item state
 * equal to the last priced one from being emitted.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CrossSellProductDTO
import com.jaldara.emea.order_kmm.data.vo.DeliveryTypeDTO
import com.jaldara.emea.order_kmm.data.vo.PricingDTO
import com.jaldara.emea.order_kmm.data.vo.ProductId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

internal class CartSyncRepository(
    private val statsSource: BasketSource,
    private val cartService: OrderRepository
) : UseCase<CheckoutParams, Flow<CartState>> {

    override fun collectFlow(params: CheckoutParams): Flow<CartState> {
        // There is one variable per collectFlow call, captured by the transform lambda. It is
        // written only after a full pricing pass.
        var lastState: CartState? = null
        return statsSource
            .observe()
            .transformLatest { basket ->
                emit(statsSource.toCartState(basket))
            }
            .retryWhen { cause, _ ->
                if (cause is BasketSource.DataNotFoundException) {
                    // On DataNotFoundException an Empty state is emitted, and returning true
                    // subscribes to observe() again. Any other error returns false and reaches the
                    // collector.
                    emit(CartState.Empty())
                    true
                } else {
                    false
                }
            }
            .transformLatest { state ->
                // A cart with items runs through status, cross-sell and pricing in turn.
                if (state is CartState.CartStateWithItems) {
                    val pending = resolveCartStatus(state, params.userId(), params.messages())
                    emit(pending)
                    val crossSold = buildCrossSellList(
                        pending,
                        params.userId(),
                        params.deliveryType(),
                        params.messages()
                    )
                    emit(crossSold)
                    val priced = loadCartState(
                        crossSold,
                        params.userId(),
                        params.deliveryType(),
                        params.messages()
                    )
                    // Only the priced state is recorded, so the comparison below checks against
                    // the last completed pass, not against the pending or cross-sell states.
                    lastState = priced
                    emit(priced)
                } else if (state != lastState) {
                    emit(state)
                }
            }
    }

    private suspend fun resolveCartStatus(
        snapshot: CartState.CartStateWithItems,
        userId: String,
        messages: List<CartInput.Modifier.CartMessage>
    ): CartState.Pending {
        // Both halves of splitItems are passed unchanged to buildState.
        val (catalogued, uncatalogued) = cartService.splitItems()
        val cartItems = snapshot.items()
        val pendingCart = snapshot.toState(cartItems)

        // fetchStatus runs on Dispatchers.Default, and its result is then updated by
        // fetchNutrition for this user before the pending state is built.
        val dto = withContext(Dispatchers.Default) {
            fetchStatus(cartItems, messages)
        }

        val updatedDto = cartService.fetchNutrition(userId, dto)

        return pendingCart.buildState(updatedDto, catalogued, uncatalogued)
    }

    private suspend fun buildCrossSellList(
        pending: CartState.Pending,
        userId: String,
        country: DeliveryTypeDTO,
        updatedLines: List<CartInput.Modifier.CartMessage>
    ): CartState.WithCrossSell {
        val payload = withContext(Dispatchers.Default) {
            fetchCartPricing(pending, country, updatedLines)
        }

        // An empty product list skips the pricing call and attaches an empty ProductGroup with no
        // title.
        if (payload.getItems().products().isEmpty()) {
            return pending.withCrossSell(ProductGroup(emptyList()))
        }

        val crossSellDto = cartService.fetchPricing(userId, payload)
        // A null response gives no items here and an empty title below.
        val items = crossSellDto?.products() ?: emptyList()
        // Products for which buildCartLine returns null are dropped from the group.
        val crossSellItems = items.mapNotNull { item: CrossSellProductDTO ->
            buildCartLine(item, crossSellDto?.title())
        }

        val title = crossSellDto?.title() ?: ""
        return pending.withCrossSell(ProductGroup(crossSellItems, title))
    }

    private suspend fun buildCartLine(
        crossSell: CrossSellProductDTO,
        fallback: String?
    ): CartLine? {
        // Returns null when the product has no id or when no mapper is found for it.
        val rawId = crossSell.productId() ?: return null

        val productId = ProductId(rawId)
        val catalogueCrossSell = cartService.loadMapper(productId) ?: return null

        // Calories are null if the lookup finds no product, and the description falls back to an
        // empty string.
        val catalogueProduct = catalogueCrossSell.lookupProduct().invoke(productId)
        val calories = catalogueProduct?.nutrition()

        val description =
            catalogueCrossSell.lookupProduct()
                .invoke(productId)?.translation()?.text()
                ?: ""

        return catalogueCrossSell.buildLine(crossSell, calories, description, fallback)
    }

    private suspend fun loadCartState(
        base: CartState.WithCrossSell,
        country: String,
        deliveryType: DeliveryTypeDTO,
        menuIds: List<CartInput.Modifier.CartMessage>
    ): CartState {
        // Here country receives the caller's user id and is passed straight to fetchPricingFor.
        val pricingPayload = withContext(Dispatchers.Default) {
            fetchPricingLines(base, deliveryType, menuIds)
        }

        // With no products to price, a default PricingDTO with no promotions is used.
        if (pricingPayload.getItems().products().isEmpty()) {
            return base.buildPricing(PricingDTO(), emptyList())
        }

        val pricingDto = cartService.fetchPricingFor(country, pricingPayload)
        // Every option code of every line is looked up through loadReceipt, and codes that return
        // null are dropped. For example, lines with options [A, B] and [C] give codes A, B and C,
        // and if B has no receipt, two promotions remain.
        val promotions = base.lines()
            .map { line -> line.options().map { it.code() } }
            .flatten()
            .mapNotNull { code -> cartService.loadReceipt(code) }

        return base.buildPricing(pricingDto, promotions)
    }
}

/*
 * Emits a cart state to a flow collector, then either stores missing nutrition data or loads the
 * cart's status and delivery details. When invoked on a coroutine scope, it first stores that
 * scope's Job in the shared reference and emits the unprocessed cart. If a cart with items has
 * valid items that lack nutrition data while delivery is on, it sorts those items by whether they
 * have modifiers, saves the results to the stats source and returns. Otherwise it loads the cart
 * status and emits each later state in turn.
 */
package cart

import com.jaldara.emea.order_kmm.data.vo.CartItemCommerceDTO
import com.jaldara.emea.order_kmm.data.vo.CartProductId
import com.jaldara.emea.order_kmm.data.vo.ProductNutritionItemDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import kotlin.jvm.internal.Ref

/**
 * Implements the suspend receiver function type, so an instance can be passed wherever a block run
 * on a CoroutineScope is expected; all inputs are fixed when it is built.
 */
internal class CartStatsLoader(
    private val job: Ref.ObjectRef<Job?>,
    private val flow: FlowCollector<CartState>,
    unprocessedCart: CartState,
    cartSyncRepository: CartSyncRepository,
    private val param: CheckoutParams
) : suspend CoroutineScope.() -> Unit {

    private val unprocessedCart = unprocessedCart
    private val cartSyncRepository = cartSyncRepository

    override suspend fun invoke(scope: CoroutineScope) {
        // 记录当前协程的 Job
        job.element = scope.coroutineContext.job
        val cart = unprocessedCart
        // Collectors see the raw cart before any loading starts; a cart that is not
        // CartStateWithItems ends here.
        flow.emit(cart)
        (cart as? CartState.CartStateWithItems)?.let { item ->
            val fetchOnline = item.items.filter {
                // param.hasDelivery is the same for every item, so when it is false both lists are
                // empty and the code goes straight to loading the cart status.
                it.isValid && it.nutritionalData == null
                        && it.modifiers.isNotEmpty()
                        && param.hasDelivery
            }

            val fetchOffline = item.items.filter {
                it.isValid && it.nutritionalData == null
                        && it.modifiers.isEmpty()
                        && param.hasDelivery
            }
            // 有缺少营养成分的商品时, 只获取并保存成分, 不再加载购物车状态
            if (fetchOnline.isNotEmpty() || fetchOffline.isNotEmpty()) {
                runCatching {
                    // When only offline items lack data, no request is made and an empty map is
                    // still saved.
                    val itemsData = if (fetchOnline.isNotEmpty()) {
                        cartSyncRepository.orderRepository.fetchNutrition(
                            param.orderId,
                            fetchOnline.toCartStatusDto()
                        ).run {
                            // 按商品 sku 和加料 sku 匹配返回的营养成分, 找不到时使用空成分
                            fetchOnline.map { item ->
                                val product = CartProductId.fromProductId(item.productId)
                                val cartItem = item.itemDto
                                // A match needs the same base sku and the same modifier skus in
                                // the same order, so modifiers [A, B] do not match [B, A], and two
                                // null modifier lists do match.
                                product to (items.firstOrNull {
                                    it.commerce?.sku == cartItem.item.sku &&
                                            it.modifiers?.map { m -> m.item.sku } ==
                                            cartItem.modifiers?.map { m -> m.item.sku }
                                } ?: ProductNutritionItemDTO())
                            }
                        }.toMap()
                    } else emptyMap<CartProductId, ProductNutritionItemDTO>()
                    cartSyncRepository.statsSource.saveStats(itemsData)
                }.getOrElse {
                    // A failure in the fetch, the matching or the save lands here, and only the
                    // ids of the online items are saved.
                    cartSyncRepository.statsSource.saveIds(fetchOnline.map {
                        CartProductId.fromProductId(it.productId)
                    })
                }
                // 没有加料的商品直接用本地成分数据
                runCatching {
                    // This block runs whether or not the online block failed, and it makes no
                    // request.
                    val offlineData = fetchOffline.map { item ->
                        val product = CartProductId.fromProductId(item.productId)
                        val nutrition = item.nutritionalData?.toDto()
                        product to if (nutrition != null) {
                            ProductNutritionItemDTO(
                                listOf(item.productCode),
                                null,
                                CartItemCommerceDTO(
                                    item.findVariant(item.selectedSize)?.sku ?: "",
                                    item.selectedSize
                                ),
                                nutrition
                            )
                        } else ProductNutritionItemDTO()
                    }.toMap()
                    cartSyncRepository.statsSource.saveStats(offlineData)
                }.getOrElse {
                    cartSyncRepository.statsSource.saveIds(fetchOffline.map {
                        CartProductId.fromProductId(it.productId)
                    })
                }
                // Returning here skips loadCartStatus, so on this pass collectors see only the
                // unprocessed cart.
                return
            }
            val loaded = runCatching {
                cartSyncRepository.loadCartStatus(
                    item,
                    param.orderId,
                    param.orderOptions
                )
            }.getOrElse {
                flow.emit(CartState.Error(it))
                // After a load failure, only the Error state is emitted and no delivery details
                // are updated.
                return
            }
            flow.emit(loaded)
            // Each step takes the previous result; the loaded state is emitted before the delivery
            // details are updated.
            val updated = cartSyncRepository.updateDeliveryDetails(
                loaded,
                param.orderId,
                param.deliveryType,
                param.orderOptions
            )
            flow.emit(updated)
            // updateDeliveryDetails runs again on the already-updated state, and that result is
            // emitted as well.
            flow.emit(
                cartSyncRepository.updateDeliveryDetails(
                    updated,
                    param.orderId,
                    param.deliveryType,
                    param.orderOptions
                )
            )
        }
    }
}

/*
 * Resolves a cart product key to a post DTO, directly or through the cart repository's fetchBias
 * lookup, then updates its favourite state through the order repository.
 */
package o

class CartActionHandler(
    private val orderRepository: OrderRepository,
    private val locationBias: CartRepository
) : MapsInitializer.Renderer<CartProductKey, Unit> {
    override suspend fun onGetStatsCompleted(action: CartProductKey) {
        val postDto = when (action) {
            is CartProductKey.ByBaseCustomisedProduct ->
                action.customisedProduct.toPostDto()
            is CartProductKey.ById -> locationBias.fetchBias(action.id).customisedProduct().toPostDto()
        }

        runCatching {
            orderRepository.updateFavourite(postDto, false)
        }.onFailure {
            orderRepository.reportFavouriteFailure(postDto, true)
        }
    }

}

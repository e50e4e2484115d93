package o

class CartActionHandler(
    private val orderRepository: OrderRepository,
    private val locationBias: CartRepository
) : MapsInitializer.Renderer<CartAction2, Unit> {
    override suspend fun onGetStatsCompleted(action: CartAction2) {
        val postDto = when (action) {
            is CartAction2.ByBaseCustomisedProduct ->
                action.customisedProduct.toPostDto()
            is CartAction2.ById -> locationBias.fetchBias(action.id).customisedProduct().toPostDto()
        }

        // A failed update is not rethrown; the same DTO is passed to reportFavouriteFailure
        // instead.
        runCatching {
            orderRepository.updateFavourite(postDto, false)
        }.onFailure {
            orderRepository.reportFavouriteFailure(postDto, true)
        }
    }

}

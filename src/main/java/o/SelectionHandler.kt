package o

class SelectionHandler(
    private val orderRepository: OrderRepository,
    private val repository: ProductRepository
) : ActionHandler<CartLine2> {

    override suspend fun handle(line: CartLine2) {
        val dto = when (line) {
            is CartLine2.ProductEntry ->
                line.product().toPostFavouriteProductDTO()
            is CartLine2.ProductIdEntry -> {
                // A lookup failure happens outside the try, so it propagates from handle.
                val product = repository.getCartProduct(line.productId())
                product.product().toPostFavouriteProductDTO()
            }
        }

        // On failure the same DTO is passed on again with the flag set
        try {
            orderRepository.postFavourite(dto, false)
        } catch (e: Throwable) {
            // Every Throwable from the post is absorbed here, so it never propagates.
            orderRepository.notifyFavourite(dto, true)
        }
    }
}

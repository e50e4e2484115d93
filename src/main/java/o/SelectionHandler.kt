/*
 * Converts a cart line into a favourite DTO, resolving id-only lines through the product
 * repository, then posts that DTO via the order repository.
 */
package o

class SelectionHandler(
    private val orderRepository: OrderRepository,
    private val repository: ProductRepository
) : ActionHandler<CartLineKey> {

    override suspend fun handle(line: CartLineKey) {
        val dto = when (line) {
            is CartLineKey.ProductEntry ->
                line.product().toPostFavouriteProductDTO()
            is CartLineKey.ProductIdEntry -> {
                val product = repository.getCartProduct(line.productId())
                product.product().toPostFavouriteProductDTO()
            }
        }

        // On failure the same DTO is passed on again with the flag set
        try {
            orderRepository.postFavourite(dto, false)
        } catch (e: Throwable) {
            orderRepository.notifyFavourite(dto, true)
        }
    }
}

/*
 * Fetches a product by its code via the order repository, result untyped.
 */
package o

internal class FetchProductContinuation(private val orderRepository: OrderRepository) {
    suspend operator fun invoke(productCode: String): Any? =
        orderRepository.fetchProduct(
                productCode
            )
}

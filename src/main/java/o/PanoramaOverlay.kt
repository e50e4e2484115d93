/*
 * Loads a receipt's products and drops any product whose bean layout repeats one already kept.
 * handle casts its parameter to the receipt id, fetchProducts loads the list, and filterProducts
 * folds over it in order, so the first product with a given per-size bean list wins.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct

class PanoramaOverlay(private val repository: AvailabilityRepository) :
    UseCases.UseCase {

    override fun release() {
        super.release()
    }

    override suspend fun handle(param: Any?): List<OrderMenuProduct> {
        return fetchProducts(receiptId = param as String)
    }

    suspend fun fetchProducts(receiptId: String): List<OrderMenuProduct> {
        val loadedProductList = repository.loadReceipt(receiptId)
        return filterProducts(loadedProductList)
    }

    // Keeps a product only if none of its per-size bean lists already occurs in a kept product.
    private fun filterProducts(loadedProductList: List<OrderMenuProduct>): List<OrderMenuProduct> =
        if (loadedProductList.isEmpty()) emptyList()
        else
            loadedProductList.fold<OrderMenuProduct, MutableList<OrderMenuProduct>>(mutableListOf()) { acc, orderMenuProduct ->

                val loadedBeans = acc.flatMap { menuProduct ->
                    menuProduct.sizes().map { productSize ->
                        productSize.beans.map { orderSizeBean -> orderSizeBean.key }
                    }
                }.distinct()

                // Each element holds the bean keys of one size, so a whole list is compared rather
                // than single keys, and key order matters.
                val newProductBeans = orderMenuProduct.sizes().map { productSize ->
                    productSize.beans.map { orderSizeBean -> orderSizeBean.key }
                }

                // For example, if a kept product has sizes [[a,b]] and the new one has
                // [[b,a],[c]], then [a,b] differs from [b,a] and the new product is kept.
                if (loadedBeans.intersect(newProductBeans.toSet()).isEmpty()) {
                    acc.add(orderMenuProduct)
                }

                // A skipped product still returns the accumulator, so it carries forward
                // unchanged.
                acc
            }
}

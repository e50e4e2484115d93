/*
 * Turns a product selection into a CustomisedProduct, either by id through the cart repository or
 * straight from a receipt product's status.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct

class ProductLoader(private val repository: CartRepository) : MapsInitializer.Renderer {

    override fun attach() = super.attach()

    /**
     * Events that are not a ProductSelector throw ClassCastException here.
     */
    override suspend fun process(event: Any?) = handle(event as ProductSelector)

    suspend fun handle(event: ProductSelector): CustomisedProduct = when (event) {
        is ProductSelector.Selected -> repository.loadProduct(event.productId).toCustomisedProduct()
        is ProductSelector.ByReceiptProduct -> event.product.status
    }
}

/*
 * Suspend callback that receives a product list and sets the given controller's cart items value
 * to null, whatever the list holds.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct

internal class CartItemsUpdater(
    private val panoramaController: PanoramaController
) : suspend (List<OrderMenuProduct>) -> Unit {
    override suspend fun invoke(list: List<OrderMenuProduct>) {
        PanoramaController.getCartItems(panoramaController).setValue(null)
    }
}

/*
 * Tells the owner an add was requested for the product name, then sends the cart handler an add
 * request built from the product and recommendation ids.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.usecases.ModifyProductInCartUseCaseParams

// Adds a single, uncustomised unit of the product to the cart.
internal class AddCustomisedProduct(
    private val `owner`: ActionRequest,
    private val `productName`: String,
    private val `productId`: String,
    private val `recommendationId`: String,
) {
    public suspend operator fun invoke() {
        // Runs before execute, so it fires even if the cart call then fails.
        ActionRequest.onAddRequested(owner, productName)
        ActionRequest.`cartHandler`(owner).execute(ModifyProductInCartUseCaseParams.AddByBaseCustomisedProduct(CustomisedProduct(productId,
                "1", emptyList(), recommendationId, null), null, ""))
    }
}

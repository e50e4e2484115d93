/*
 * Notifies the owner of a duplicate request for a cart item id, then asks the cart handler to
 * duplicate that item.
 */
package o

import com.jaldara.emea.order_kmm.usecases.ModifyProductInCartUseCaseParams

internal class DuplicateCartItem(
    private val `owner`: ActionRequest,
    private val `cartProductId`: Int,
) {
    public suspend operator fun invoke() {
        ActionRequest.onDuplicateRequested(owner, cartProductId)
        ActionRequest.`cartHandler`(owner).execute(ModifyProductInCartUseCaseParams.DuplicateByCartId(cartProductId,
                null))
    }
}

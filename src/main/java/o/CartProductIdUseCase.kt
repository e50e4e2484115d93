/*
 * Adds a customised product to the cart through the repository and returns the CartProductId the
 * repository gives back.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CartProductId

class CartProductIdUseCase (
    private val repository: CartRepository
) : UseCaseWithParams<CustomisedCartItem, CartProductId> {

    override suspend fun execute(param: CustomisedCartItem): CartProductId {
        // Nutrition and customisation go into the converted product, and any repository failure
        // reaches the caller uncaught.
        return repository.addProduct(param.quantity, param.product.toCartItem(
            nutritionMap = param.nutrition,
            customisationList = param.customisation
        ))
    }
}

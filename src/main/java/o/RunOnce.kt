/*
 * Loads the current cart item's customised product and submits it to the cart handler; a missing
 * item or missing details ends the call silently.
 */
package o

class RunOnce(private val viewModel: CustomisationViewModel) {

    suspend operator fun invoke() {
        val cartItem = viewModel.cartItemFlow.value ?: return
        val details = cartItem.itemDetails ?: return
        
        val product = viewModel.loadProducts(details.customisations, details)
        viewModel.cartActionHandler.handleAction(CartAction.SubmitProduct(product))
    }
}

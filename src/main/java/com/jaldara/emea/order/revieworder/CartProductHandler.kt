/*
 * Turns a tapped cart product id into product screen arguments and hands them to the fragment's
 * menu view model.
 */
package com.jaldara.emea.order.revieworder

import com.jaldara.emea.order_kmm.data.vo.CartProductId

import o.ProductScreenArgs
import o.ProgressViewModel
import o.ReviewOrderEvent

internal class CartProductHandler(private val fragment: ReviewOrderFragment) :
    (CartProductId) -> Unit {
    override fun invoke(id: CartProductId) {
        // Nothing runs when menuViewModel is null; otherwise apply starts the Details progress
        // event before launch receives the arguments, and the cast throws unless viewModel is a
        // ProgressViewModel.
        fragment.menuViewModel?.launch(
            ProductScreenArgs.Companion
                .forCartProduct(id.value).apply {
                    (fragment.viewModel as ProgressViewModel).launchWithProgress(
                        ReviewOrderEvent.Navigation.Product.Details
                    )
                })
    }
}

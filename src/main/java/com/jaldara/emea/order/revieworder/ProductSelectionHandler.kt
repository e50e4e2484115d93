/*
 * Opens the product screen for a plain product id by wrapping it in a CustomisedProduct and
 * launching it through the fragment's menu view model.
 */
package com.jaldara.emea.order.revieworder

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.ProductId

import kotlin.collections.emptyList

import o.ProductScreenArgs
import o.ProgressViewModel
import o.ReviewOrderEvent

internal class ProductSelectionHandler(private val fragment: ReviewOrderFragment) : (ProductId) -> Unit {
    override fun invoke(id: ProductId) {
        // Nothing is built or started when menuViewModel is null; otherwise the product carries
        // the literal "1" and an empty list, and apply starts the Details progress event before
        // forProduct and launch run.
        fragment.menuViewModel?.launch(
            ProductScreenArgs.Companion
                .forProduct(
                    CustomisedProduct(
                        id.value,
                        "1",
                        emptyList()
                    ).apply {
                        (fragment.viewModel as ProgressViewModel).launchWithProgress(
                            ReviewOrderEvent.Navigation.Product.Details
                        )
                    }
                ))
    }
}

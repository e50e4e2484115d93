/*
 * Opens the customisation dialog for one product option category, passing it the product id and
 * the fragment's customisation callback.
 */
package com.jaldara.emea.order.productdetail.presentation

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

internal class ShowCustomisationLambda(
    private val fragment: ProductDetailFragment,
) : Function2<CustomisationViewData.ProductOptionCategory, String, Unit> {
    override fun invoke(category: CustomisationViewData.ProductOptionCategory, productId: String) =
        showCustomisationDialog(category, productId)

    fun showCustomisationDialog(category: CustomisationViewData.ProductOptionCategory, productId: String) {
        // Shown through the child fragment manager, so the dialog belongs to this fragment's
        // lifecycle, under the tag customisation_dialog.
        CustomisationDialog.newInstance(category, productId, fragment.getCustomisationCallback())
            .show(fragment.childFragmentManager, "customisation_dialog")
    }
}

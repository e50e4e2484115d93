/*
 * When invoked, it shows the item's translated name as the fragment title, navigates to an item
 * destination keyed by that name's slug, then submits a nutrition and allergen action built from
 * the cart item to the fragment's view model.
 */
package com.jaldara.emea.order.productdetail.presentation

import o.CartItem
import o.Destination
import o.ProductDetailAction
import o.navigateTo
import o.toCallback
import o.toSlug

internal class AllergenBinder(
    private val productDetailViewData: CartItem,
    private val fragment: ProductDetailFragment
) : () -> Unit {
    override fun invoke() {
        bindAllergens()
    }

    private fun bindAllergens() {
        val itemDetails = productDetailViewData.itemDetails()
        val name =  itemDetails?.nameTranslation?.text
        // A missing item or name gives the slug "unknown", while showTitle still receives null.
        val slug = name?.toSlug() ?: "unknown"
        fragment.showTitle(name)
        fragment.navigateTo(Destination.Item(slug), fragment.javaClass)

        val setNutritionAllergenProductViewModel =
            ProductDetailAction.Nutrition.SetNutritionAllergenProductViewModel(productDetailViewData.toCallback())
        fragment.viewModel().submit(setNutritionAllergenProductViewModel)
    }
}

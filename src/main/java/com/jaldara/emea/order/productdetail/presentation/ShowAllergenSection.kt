/*
 * Hands back the stored allergen section flag unchanged whenever it is invoked as a predicate.
 */
package com.jaldara.emea.order.productdetail.presentation

internal class ShowAllergenSection(private val showAllergenSection: Boolean) : () -> Boolean {
    override fun invoke() = showAllergenSection
}

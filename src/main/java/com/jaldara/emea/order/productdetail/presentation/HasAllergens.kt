/*
 * Returns the allergen flag it was built with, unchanged, each time it is invoked.
 */
package com.jaldara.emea.order.productdetail.presentation

internal class HasAllergens(private val hasAllergens: Boolean) : () -> Boolean {
    override fun invoke() = hasAllergens
}

/*
 * Gives false for empty or whitespace-only ingredients text, and true once any visible character
 * is present.
 */
package com.jaldara.emea.order.productdetail.presentation

internal class IngredientsPresent(private val ingredients: String) : () -> Boolean {
    override fun invoke() = !ingredients.isBlank()
}

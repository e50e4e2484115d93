/*
 * Reports true when the ingredients text holds any non-whitespace character, and false for empty
 * or blank text.
 */
package com.jaldara.emea.order.productdetail.presentation

internal class IngredientsNotBlank(private val ingredients: String) : () -> Boolean {
    override fun invoke() = !ingredients.isBlank()
}

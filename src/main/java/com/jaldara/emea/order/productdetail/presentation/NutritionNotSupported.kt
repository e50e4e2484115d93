/*
 * Returns the inverse of the calculator support flag, so a false flag yields true.
 */
package com.jaldara.emea.order.productdetail.presentation

internal class NutritionNotSupported(private val supportNutritionCalculator: Boolean) : () -> Boolean {
    override fun invoke() = !supportNutritionCalculator
}

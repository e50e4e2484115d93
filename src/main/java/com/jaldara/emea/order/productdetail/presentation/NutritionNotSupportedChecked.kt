/*
 * Negates the stored calculator support flag, giving true only when support is false.
 */
package com.jaldara.emea.order.productdetail.presentation

internal class NutritionNotSupportedChecked(private val supportNutritionCalculator: Boolean) : () -> Boolean {
    override fun invoke() = !supportNutritionCalculator
}

/*
 * Reports true when the energy text has any non-whitespace character, and false for empty or blank
 * text.
 */
package com.jaldara.emea.order.productdetail.presentation

internal class EnergyKcalPresent(private val energyKcal: String) : () -> Boolean {
    override fun invoke() = !energyKcal.isBlank()
}

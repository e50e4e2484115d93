/*
 * Reports true only when both the disclaimer flag and the allergen section flag are true.
 */
package com.jaldara.emea.order.productdetail.presentation

internal class DisclaimerWithAllergens(
    private val showDisclaimer: Boolean,
    private val showAllergenSection: Boolean
) : () -> Boolean {
    override fun invoke() = showDisclaimer && showAllergenSection
}

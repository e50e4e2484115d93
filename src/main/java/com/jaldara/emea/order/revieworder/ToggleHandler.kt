/*
 * Passes a switch's checked state to the fragment's toggle callback, looked up on every call.
 */
package com.jaldara.emea.order.revieworder

internal class ToggleHandler(private val fragment: ReviewOrderFragment) :
    (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        ReviewOrderFragment.getToggleCallback(fragment).invoke(isChecked)
    }
}

/*
 * Passes each switch toggle's state straight to the presenter's setSwitch.
 */
package com.jaldara.emea.order.revieworder

private class ReviewOrderFragment36(private val fragment: ReviewOrderFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        onSwitchChanged(p1)
    }

    fun onSwitchChanged(isChecked: Boolean) {
        fragment.presenter.setSwitch(isChecked)
    }
}

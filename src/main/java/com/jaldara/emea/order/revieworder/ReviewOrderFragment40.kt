/*
 * Truncates any Number to Int (2.7 becomes 2) before passing it to the presenter's onIndexChanged.
 */
package com.jaldara.emea.order.revieworder

private class ReviewOrderFragment40(private val fragment: ReviewOrderFragment) : Function1<Number, Unit> {
    override fun invoke(p1: Number) {
        onIndexChanged(p1.toInt())
    }

    fun onIndexChanged(y: Int) {
        fragment.presenter.onIndexChanged(y)
    }
}

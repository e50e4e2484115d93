/*
 * Ignores both the status and the view; each call runs the fragment's onFinishUnlessFalse with
 * false.
 */
package com.jaldara.emea.order.revieworder

import android.view.View
import o.Place

internal class PickStoreStatusHandler(
    private val owner: PickStoreFragment,
) : (Place.BusinessStatus?, View) -> Unit {
    override fun invoke(status: Place.BusinessStatus?, view: View) {
        owner.onFinishUnlessFalse(false)
    }
}

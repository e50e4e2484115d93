/*
 * Consumes a pair whose Boolean picks the outcome: false dims and disables the secondary tabs,
 * while true fills the value text from the pair's first element and shows the tabs.
 */
package com.jaldara.emea.order.revieworder

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import o.BottomSheetBehavior
import o.SupportMapFragment
import shared.OrderSummaryBinding
import shared.ViewUtils

class ReviewOrderFragment1(private val heldItem: OrderSummaryBinding) :
    Lambda<Unit>(1), Function1<Pair<SupportMapFragment, Boolean>, Unit> {

    override fun invoke(p1: Pair<SupportMapFragment, Boolean>) {
        val order = p1.first
        val isRewarded = p1.second
        if (!isRewarded) {
            ViewUtils.disableDimmed(heldItem.secondaryTabs)
            // Returning here leaves the value text as it was.
            return
        }
        heldItem.valueText.text = BottomSheetBehavior.onGetStatsCompleted(
            order.bcc00630063c0063(),
            2
        )
        // 0 is View.VISIBLE.
        heldItem.secondaryTabs.visibility = 0
    }
}

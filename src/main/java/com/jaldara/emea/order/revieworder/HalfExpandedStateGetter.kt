/*
 * Exposes the held state's isHalfExpanded flag as a no-argument Boolean function, read on every
 * call.
 */
package com.jaldara.emea.order.revieworder

import shared.BottomSheetStateValue

internal class HalfExpandedStateGetter(private val bottomSheetState: BottomSheetStateValue) : () -> Boolean {
    override fun invoke(): Boolean {
        return bottomSheetState.isHalfExpanded
    }
}

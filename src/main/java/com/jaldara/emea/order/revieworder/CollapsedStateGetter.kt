/*
 * Exposes the held state's isCollapsed flag as a no-argument Boolean function, read on every call.
 */
package com.jaldara.emea.order.revieworder

import shared.BottomSheetStateValue

internal class CollapsedStateGetter(private val bottomSheetState: BottomSheetStateValue) : () -> Boolean {
    override fun invoke(): Boolean {
        return bottomSheetState.isCollapsed
    }
}

/*
 * Turns the state's isExpanded flag into a Boolean function that reads it on every invoke.
 */
package com.jaldara.emea.order.revieworder

import shared.BottomSheetStateValue

internal class ExpandedStateGetter(private val bottomSheetState: BottomSheetStateValue) : () -> Boolean {
    override fun invoke(): Boolean {
        return bottomSheetState.isExpanded
    }
}

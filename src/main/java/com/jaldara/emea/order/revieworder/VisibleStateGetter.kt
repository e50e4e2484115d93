/*
 * Turns the state's visible flag into a Boolean function that reads it on every invoke.
 */
package com.jaldara.emea.order.revieworder

import shared.BottomSheetStateValue

internal class VisibleStateGetter(private val bottomSheetState: BottomSheetStateValue) : () -> Boolean {
    override fun invoke(): Boolean {
        return bottomSheetState.visible
    }
}

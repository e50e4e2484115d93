package com.jaldara.emea.order.revieworder

import shared.BottomSheetStateValue

/**
 * Re-evaluates the combined condition on each call; nothing is cached.
 */
internal class HiddenStateGetter(private val bottomSheetState: BottomSheetStateValue) : () -> Boolean {
    override fun invoke(): Boolean {
        // Only when not visible: hidden if half expanded or not expanded
        return !bottomSheetState.visible && (bottomSheetState.isHalfExpanded || !bottomSheetState.isExpanded)
    }
}

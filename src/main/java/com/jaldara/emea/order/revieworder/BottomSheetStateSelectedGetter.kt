/*
 * Exposes the selected flag of a BottomSheetState as a no-argument function. The flag is read
 * again on every call, not captured once.
 */
package com.jaldara.emea.order.revieworder

import kotlin.jvm.functions.Function0
import common.BottomSheetState

class BottomSheetStateSelectedGetter(
    private val bottomSheetState: BottomSheetState
) : Function0<Boolean> {
    fun readSelected(): Boolean {
        return bottomSheetState.selected
    }

    override fun invoke(): Boolean {
        return readSelected()
    }
}

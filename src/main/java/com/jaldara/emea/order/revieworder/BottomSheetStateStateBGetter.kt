/*
 * Exposes the stateB flag of a BottomSheetState as a no-argument function. The current value is
 * read on every call instead of being captured once.
 */
package com.jaldara.emea.order.revieworder

import kotlin.jvm.functions.Function0
import common.BottomSheetState

class BottomSheetStateStateBGetter(
    private val bottomSheetState: BottomSheetState
) : Function0<Boolean> {
    fun readStateB(): Boolean {
        return bottomSheetState.stateB
    }

    override fun invoke(): Boolean {
        return readStateB()
    }
}

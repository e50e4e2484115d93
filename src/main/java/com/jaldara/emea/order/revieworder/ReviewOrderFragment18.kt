package com.jaldara.emea.order.revieworder

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ReviewOrderFragment18(private val fragment: ReviewOrderFragment) : Lambda<Unit>(1),
    Function1<Int?, Unit> {

    /**
     * Example: null gives 1, 0 gives 1, 3 gives 3; negatives pass unchanged.
     */
    override fun invoke(p1: Int?) {
        // A missing or zero quantity falls back to one
        fragment.getQuantityChanger()(p1?.takeIf { it != 0 } ?: 1)
    }
}

/*
 * Zero-argument callback that finishes the fragment's host activity, and does nothing when the
 * fragment has no activity.
 */
package com.jaldara.emea.order.revieworder

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class FinishActivityCallback(private val fragment: ReviewOrderFragment) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        with(fragment.activity) {
            if (this != null) finish()
        }
    }
}

/*
 * Callback that opens the shared picker, passing the fragment's context and the fragment itself to
 * PickerNavigator.
 */
package com.jaldara.emea.order.revieworder

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import shared.PickerNavigator

internal class ReviewOrderFragment11(private val fragment: ReviewOrderFragment) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        PickerNavigator.showPicker(fragment.requireContext(), fragment)
    }
}

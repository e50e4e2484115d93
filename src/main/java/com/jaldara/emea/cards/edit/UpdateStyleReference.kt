/*
 * Bound no-argument function reference that calls updateStyle on its receiver, which must be an
 * EditCardViewModel or the cast in dispatch throws ClassCastException.
 */
package com.jaldara.emea.cards.edit

import kotlin.jvm.internal.FunctionReferenceImpl
import o.CardDetailsViewModel as EditCardViewModel

internal class UpdateStyleReference(viewModel: Any?) : FunctionReferenceImpl(
    0, viewModel, EditCardViewModel::class.java, "updateStyle", "updateStyle()V", 0
), Function0<Any?> {

    override fun invoke() {
        dispatch()
    }

    fun dispatch() {
        (receiver as EditCardViewModel).updateStyle()
    }
}

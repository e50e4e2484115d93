package com.jaldara.emea.cards.edit

import kotlin.jvm.internal.FunctionReferenceImpl
import shared.EditCardViewModel

internal class UpdateStyleReference(viewModel: Any?) : FunctionReferenceImpl(
    0, viewModel, EditCardViewModel::class.java, "bcc006300630063c", "bcc006300630063c()V", 0
), Function0<Unit> {

    override fun invoke() {
        dispatch()
    }

    /**
     * Requires an EditCardViewModel receiver; any other bound object makes the cast throw.
     */
    fun dispatch() {
        (receiver as EditCardViewModel).bcc006300630063c()
    }
}

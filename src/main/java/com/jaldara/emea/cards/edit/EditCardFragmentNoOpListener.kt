/*
 * One-argument EditCardEvent listener that does nothing, with one shared INSTANCE exposed so
 * callers can pass it wherever a listener is required.
 */
package com.jaldara.emea.cards.edit

import kotlin.jvm.internal.Lambda
import shared.EditCardEvent

internal class EditCardFragmentNoOpListener : Lambda<Unit>(1), Function1<EditCardEvent, Unit> {

    override fun invoke(event: EditCardEvent) {
        onEvent(event)
    }

    // Events delivered here are deliberately ignored.
    fun onEvent(event: EditCardEvent) {
    }

    companion object {
        @JvmField
        val INSTANCE = EditCardFragmentNoOpListener()
    }
}

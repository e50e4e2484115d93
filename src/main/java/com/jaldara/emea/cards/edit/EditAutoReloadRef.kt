/*
 * Wraps EditCardFragment.editAutoReload as a zero-argument function bound to a receiver, so
 * invoke() forwards to it.
 */
package com.jaldara.emea.cards.edit

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EditAutoReloadRef(receiver: Any) : FunctionReferenceImpl(0, receiver, EditCardFragment::class.java, "onEditAutoReload", "onEditAutoReload()V", 0), Function0<Any?> {
    override fun invoke() {
        onEditAutoReload()
    }

    /**
     * The cast throws ClassCastException unless receiver is an EditCardFragment.
     */
    fun onEditAutoReload() = EditCardFragment.editAutoReload(receiver as EditCardFragment)
}

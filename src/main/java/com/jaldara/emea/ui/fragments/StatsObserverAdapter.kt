/*
 * Passes every changed value straight to the wrapped function; equality and hash come from that
 * function, so two adapters over one function are equal.
 */
package com.jaldara.emea.ui.fragments

import observer.ChangeObserver
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a [ChangeObserver].
 */
class StatsObserverAdapter(private val function: (Any?) -> Unit) : ChangeObserver,
    FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if (other !is ChangeObserver || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        // Hashes the delegate that equals compares, so equal adapters get equal hashes.
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}

/*
 * Wraps a function as a LiveData Observer compared by the function it forwards to, not by wrapper
 * identity.
 */
package com.jaldara.emea.ui.fragments

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

// Observer adapter; two adapters are equal when they wrap the same function.
class ObserverStub(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        override fun getFunctionDelegate(): Function<*> = function
        /**
         * Hashes the delegate so that equal wrappers of any class share a hash.
         */
        override fun hashCode(): Int = getFunctionDelegate().hashCode()
        override fun onChanged(value: Any?) = function.invoke(value)
    }

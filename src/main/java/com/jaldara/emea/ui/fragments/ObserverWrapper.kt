/*
 * Presents a function as a LiveData Observer; onChanged passes each value through unchanged, and
 * equality and hashing come from the function.
 */
package com.jaldara.emea.ui.fragments

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

// Observer adapter; two adapters are equal when they wrap the same function.
class ObserverWrapper(private val function: (Any?) -> Unit) :
        Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) = function.invoke(value)
        /**
         * For example, an ObserverWrapper and a BinderWrapper built from one lambda compare equal.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        override fun getFunctionDelegate(): Function<*> = function
        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

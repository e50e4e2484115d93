/*
 * Turns a function into a LiveData Observer whose equality and hash follow the wrapped function
 * rather than the wrapper instance.
 */
package com.jaldara.emea.ui.fragments

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

// Observer adapter; two adapters are equal when they wrap the same function.
class BinderWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) = function.invoke(value)
        /**
         * Matches wrappers of any class here that implement FunctionAdapter around the same
         * function.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        override fun getFunctionDelegate(): Function<*> = function
        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

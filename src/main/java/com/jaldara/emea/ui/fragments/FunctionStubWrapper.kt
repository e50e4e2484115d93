package com.jaldara.emea.ui.fragments

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

// Observer adapter; two adapters are equal when they wrap the same function.
class FunctionStubWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        /**
         * Any other Observer that is a FunctionAdapter with the same function is equal,
         * even a different wrapper class such as ObserverStub.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        override fun getFunctionDelegate(): Function<*> = function
        override fun hashCode(): Int = getFunctionDelegate().hashCode()
        override fun onChanged(value: Any?) = function.invoke(value)
    }

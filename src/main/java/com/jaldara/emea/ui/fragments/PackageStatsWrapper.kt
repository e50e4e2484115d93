/*
 * Makes a function usable as a LiveData Observer whose equality is the function's, so a new
 * wrapper around the same function matches an earlier one under equals.
 */
package com.jaldara.emea.ui.fragments

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

// Observer adapter; two adapters are equal when they wrap the same function.
class PackageStatsWrapper(private val function: (Any?) -> Unit)
    : Observer<Any?>, FunctionAdapter {
        /**
         * Forwards every value, including null, straight to the wrapped function.
         */
        override fun onChanged(it: Any?) {
            function.invoke(it)
        }

        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        override fun getFunctionDelegate(): Function<*> = function
        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

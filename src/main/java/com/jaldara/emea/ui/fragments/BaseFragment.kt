package com.jaldara.emea.ui.fragments

import kotlin.jvm.internal.FunctionAdapter
import observer.ChangeObserver

class BaseFragment {

    // Each of the following wraps a Kotlin function as a ChangeObserver, forwarding every change to it.

    class FunctionObserver(private val function: Function1<Any?, *>) : ChangeObserver, FunctionAdapter {
        override val functionDelegate: Function<*>
            get() = function

        override fun equals(other: Any?): Boolean {
            // Equality rests only on the wrapped function, so two wrappers of the same function
            // are equal even across these five classes. A freshly made wrapper can therefore match
            // one already registered.
            return !(other !is ChangeObserver) && !(other !is FunctionAdapter) && functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            // Hashing the function alone keeps this consistent with equals, so equal wrappers land
            // in the same hash bucket.
            return functionDelegate.hashCode()
        }

        override fun onChanged(value: Any?) {
            // The function's result is discarded, and anything it throws reaches whoever
            // dispatched the change.
            function.invoke(value)
        }
    }

    class LambdaObserver(private val function: Function1<Any?, *>) : ChangeObserver, FunctionAdapter {
        override val functionDelegate: Function<*>
            get() = function

        override fun equals(other: Any?): Boolean {
            // Same rule as FunctionObserver: a LambdaObserver and a FunctionObserver around one
            // function compare equal.
            return !(other !is ChangeObserver) && !(other !is FunctionAdapter) && functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }

    class CallbackObserver(private val function: Function1<Any?, *>) : ChangeObserver, FunctionAdapter {
        override val functionDelegate: Function<*>
            get() = function

        override fun equals(other: Any?): Boolean {
            return !(other !is ChangeObserver) && !(other !is FunctionAdapter) && functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }

    class DelegateObserver(private val function: Function1<Any?, *>) : ChangeObserver, FunctionAdapter {
        override val functionDelegate: Function<*>
            get() = function

        override fun equals(other: Any?): Boolean {
            return !(other !is ChangeObserver) && !(other !is FunctionAdapter) && functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }

    class HandlerObserver(private val function: Function1<Any?, *>) : ChangeObserver, FunctionAdapter {
        override val functionDelegate: Function<*>
            get() = function

        override fun equals(other: Any?): Boolean {
            return !(other !is ChangeObserver) && !(other !is FunctionAdapter) && functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }
}

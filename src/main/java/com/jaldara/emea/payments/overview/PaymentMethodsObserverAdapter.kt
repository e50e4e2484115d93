/*
 * Wraps a function as a LiveData Observer so that two adapters around the same function are equal
 * and hash alike.
 */
package com.jaldara.emea.payments.overview

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Observer wrapping a function; equal to any other adapter around the same function. */
internal class PaymentMethodsObserverAdapter<T>(private val callback: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Only the wrapped function is compared, so a new adapter around the same callback equals an
     * existing one.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: T) = callback(t)
}

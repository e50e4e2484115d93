/*
 * Resolves a Function1 instance from the Koin scope of the given component, using the optional
 * qualifier and the parameters callback; the opt-in is needed because getKoinScope is internal
 * Koin API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.jaldara.emea.account.onboarding

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope

class ResolveLambda(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<Any?>
) : Function0<Any?> {

    /**
     * The scope is looked up again on every call, so nothing resolved is kept between invocations.
     */
    override fun invoke(): Any? = callbacks.getKoinScope().get(
        Function1::class,
        qualifier,
        parameters as org.koin.core.parameter.ParametersDefinition
    )
}

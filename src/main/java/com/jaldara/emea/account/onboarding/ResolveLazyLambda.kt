/*
 * Does the same resolution as ResolveLambda: each call fetches a Function1 from the component's
 * Koin scope with the given qualifier and parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.jaldara.emea.account.onboarding

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope

class ResolveLazyLambda(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<Any?>
) : Function0<Any?> {

    /**
     * Nothing is cached here; any laziness must come from the caller holding this function.
     */
    override fun invoke(): Any? = callbacks.getKoinScope().get(
        Function1::class,
        qualifier,
        parameters as org.koin.core.parameter.ParametersDefinition
    )
}

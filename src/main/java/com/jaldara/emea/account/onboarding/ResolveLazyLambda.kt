package com.jaldara.emea.account.onboarding

import android.content.ComponentCallbacks
import o.Qualifier
import o.resolverFor

class ResolveLazyLambda(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<Any?>
) : Function0<Any?> {

    /**
     * Resolves a Function1 with these qualifier and parameters on each call, not at construction.
     */
    override fun invoke(): Any? = callbacks.resolverFor().resolve(
        Function1::class,
        qualifier,
        parameters
    )
}

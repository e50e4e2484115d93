package com.jaldara.emea.account.onboarding

import android.content.ComponentCallbacks
import o.Qualifier
import o.resolverFor

class ResolveLambda(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<Any?>
) : Function0<Any?> {

    /**
     * Each invocation looks up a fresh Function1 from the resolver bound to these callbacks.
     */
    override fun invoke(): Any? = callbacks.resolverFor().resolve(
        Function1::class,
        qualifier,
        parameters
    )
}

package com.jaldara.emea.payments.addcard

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import o.ParametersDefinition
import o.Qualifier
import o.getKoinScope

/**
 * Lambda that resolves a [String] from the scope of the given component.
 */
class StringScopeLambda(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?,
                        private val parameters: ParametersDefinition?) : Lambda<Any?>(0), () -> Any? {
    
    override fun invoke(): Any? {
        val t = String::class
        // The scope is fetched anew on each call, and qualifier and parameters go straight through
        // to resolve.
        val s = callbacks.getKoinScope()
        
        return s.resolve(t, qualifier, parameters)
    }
}

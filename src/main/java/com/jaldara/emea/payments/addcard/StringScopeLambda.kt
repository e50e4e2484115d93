@file:OptIn(KoinInternalApi::class)

package com.jaldara.emea.payments.addcard

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lambda that resolves a [String] from the scope of the given component.
 */
class StringScopeLambda(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?,
                        private val parameters: ParametersDefinition?) : Lambda<Any?>(0), () -> Any? {
    
    override fun invoke(): Any? {
        // The scope is fetched anew on each call, and qualifier and parameters go straight through
        // to get.
        return callbacks.getKoinScope().get(String::class, qualifier, parameters)
    }
}

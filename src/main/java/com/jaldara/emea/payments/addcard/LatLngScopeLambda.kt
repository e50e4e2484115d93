/*
 * Resolves a LatLng from the Koin scope of the given component on each call, with the stored
 * qualifier and parameters passed through unchanged.
 */
package com.jaldara.emea.payments.addcard

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import o.LatLng
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope

/**
 * Lambda that resolves a [LatLng] from the scope of the given component.
 */
class LatLngScopeLambda(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?,
                        private val parameters: ParametersDefinition?) : Lambda<Any?>(0), () -> Any? {
    
    override fun invoke(): Any? {
        val t = LatLng::class
        // The scope is fetched on every invocation, never cached in a field.
        val s = callbacks.getKoinScope()
        
        return s.resolve(t, qualifier, parameters)
    }
}

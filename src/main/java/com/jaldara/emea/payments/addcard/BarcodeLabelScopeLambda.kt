/*
 * Resolves a BarcodeLabel from the Koin scope of the given component on each call, passing the
 * stored qualifier and parameters through unchanged.
 */
package com.jaldara.emea.payments.addcard

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import o.BarcodeLabel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope

/**
 * Lambda that resolves a [BarcodeLabel] from the scope of the given component.
 */
class BarcodeLabelScopeLambda(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?,
                              private val parameters: ParametersDefinition?) : Lambda<Any?>(0), () -> Any? {
    
    override fun invoke(): Any? {
        val t = BarcodeLabel::class
        // The scope is looked up anew on every call rather than held, so each call uses the
        // component's scope at that moment.
        val s = callbacks.getKoinScope()
        
        return s.resolve(t, qualifier, parameters)
    }
}

/*
 * Supplies a Function0 from Koin on demand, resolved for the receiver under the given qualifier
 * with the optional parameters; the opt-in permits the internal getKoinScope call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.jaldara.emea.ui.activities

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier

/**
 * Resolves from the scope getKoinScope returns for the receiver.
 */
internal class InjectFunction0Lambda(
    private val receiver: ComponentCallbacks,
    private val qualifier: Qualifier,
    private val parameters: Function0<*>?
) : Lambda<Function0<*>>(0), Function0<Function0<*>> {
    /**
     * Nothing is cached, so every call repeats the scope lookup.
     */
    override fun invoke(): Function0<*> =
        receiver.getKoinScope()
            .get(Function0::class, qualifier, parameters as org.koin.core.parameter.ParametersDefinition?)
}

/*
 * Although it yields a Function1, it is itself a no-argument function: each call resolves a
 * Function1 for the receiver under the qualifier and optional parameters, with the opt-in
 * permitting getKoinScope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.jaldara.emea.ui.activities

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier

/**
 * Resolves from the scope getKoinScope returns for the receiver.
 */
internal class InjectFunction1Lambda(
    private val receiver: ComponentCallbacks,
    private val qualifier: Qualifier,
    private val parameters: Function0<*>?
) : Lambda<Function1<*, *>>(0), Function0<Function1<*, *>> {
    /**
     * No result is kept between calls.
     */
    override fun invoke(): Function1<*, *> =
        receiver.getKoinScope()
            .get(Function1::class, qualifier, parameters as org.koin.core.parameter.ParametersDefinition?)
}

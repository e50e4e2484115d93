/*
 * Returns a TiltGesturesDependency from the receiver's Koin scope each time it is invoked, keyed
 * by the qualifier in device and given function's optional parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.jaldara.emea.ui.activities

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier as DependencyQualifier
import shared.TiltGesturesDependency

internal class InjectTiltGesturesLambda(
    private val receiver: ComponentCallbacks,
    private val device: DependencyQualifier,
    private val function: Function0<*>?
) : Lambda<TiltGesturesDependency>(0), Function0<TiltGesturesDependency> {
    /**
     * The result is not stored; the opt-in allows getKoinScope.
     */
    override fun invoke(): TiltGesturesDependency =
        receiver.getKoinScope()
            .get(TiltGesturesDependency::class, device, function as org.koin.core.parameter.ParametersDefinition?)
}

package com.jaldara.emea.ui.activities

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import o.`CrashlyticsReport$Session$Event$Application$Execution$Signal`
import shared.DependencyQualifier

/**
 * Resolves from the scope onGetStatsCompleted returns for the receiver.
 */
internal class InjectFunction1Lambda(
    private val receiver: ComponentCallbacks,
    private val device: DependencyQualifier,
    private val function: Function0<*>?
) : Lambda<Function1<*, *>>(0), Function0<Function1<*, *>> {
    /**
     * Lookup uses the erased Function1 class, so the result's type arguments are unchecked.
     */
    override fun invoke(): Function1<*, *> =
        `CrashlyticsReport$Session$Event$Application$Execution$Signal`.onGetStatsCompleted(receiver)
            .resolve(Function1::class, device, function)
}

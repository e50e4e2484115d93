package com.jaldara.emea.ui.activities

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import o.`CrashlyticsReport$Session$Event$Application$Execution$Signal`
import shared.DependencyQualifier
import shared.TiltGesturesDependency

/**
 * Resolves TiltGesturesDependency from the scope onGetStatsCompleted returns for the receiver.
 */
internal class InjectTiltGesturesLambda(
    private val receiver: ComponentCallbacks,
    private val device: DependencyQualifier,
    private val function: Function0<*>?
) : Lambda<TiltGesturesDependency>(0), Function0<TiltGesturesDependency> {
    /**
     * Resolution runs on every invoke; construction only stores the arguments.
     */
    override fun invoke(): TiltGesturesDependency =
        `CrashlyticsReport$Session$Event$Application$Execution$Signal`.onGetStatsCompleted(receiver)
            .resolve(TiltGesturesDependency::class, device, function)
}

package com.jaldara.emea.ui.activities

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import o.`CrashlyticsReport$Session$Event$Application$Execution$Signal`
import shared.DependencyQualifier
import shared.MaxZoomDependency

/**
 * Resolves MaxZoomDependency from the scope onGetStatsCompleted returns for the receiver.
 */
internal class InjectMaxZoomLambda(
    private val receiver: ComponentCallbacks,
    private val device: DependencyQualifier,
    private val function: Function0<*>?
) : Lambda<MaxZoomDependency>(0), Function0<MaxZoomDependency> {
    /**
     * Resolution runs on every invoke; construction only stores the arguments.
     */
    override fun invoke(): MaxZoomDependency =
        `CrashlyticsReport$Session$Event$Application$Execution$Signal`.onGetStatsCompleted(receiver)
            .resolve(MaxZoomDependency::class, device, function)
}

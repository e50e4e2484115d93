package com.jaldara.emea.ui.activities

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import o.`CrashlyticsReport$Session$Event$Application$Execution$Signal`
import shared.DependencyQualifier
import shared.TextAlignmentDependency

/**
 * Resolves TextAlignmentDependency from the scope onGetStatsCompleted returns for the receiver.
 */
internal class InjectSetTextAlignmentLambda(
    private val receiver: ComponentCallbacks,
    private val device: DependencyQualifier,
    private val function: Function0<*>?
) : Lambda<TextAlignmentDependency>(0), Function0<TextAlignmentDependency> {
    /**
     * Resolution runs on every invoke; construction only stores the arguments.
     */
    override fun invoke(): TextAlignmentDependency =
        `CrashlyticsReport$Session$Event$Application$Execution$Signal`.onGetStatsCompleted(receiver)
            .resolve(TextAlignmentDependency::class, device, function)
}

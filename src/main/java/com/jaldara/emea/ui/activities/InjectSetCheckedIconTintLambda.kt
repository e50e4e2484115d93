package com.jaldara.emea.ui.activities

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import o.`CrashlyticsReport$Session$Event$Application$Execution$Signal`
import shared.CheckedIconTintDependency
import shared.DependencyQualifier

/**
 * Resolves CheckedIconTintDependency from the scope onGetStatsCompleted returns for the receiver.
 */
internal class InjectSetCheckedIconTintLambda(
    private val receiver: ComponentCallbacks,
    private val device: DependencyQualifier,
    private val function: Function0<*>?
) : Lambda<CheckedIconTintDependency>(0), Function0<CheckedIconTintDependency> {
    /**
     * Resolution runs on every invoke; construction only stores the arguments.
     */
    override fun invoke(): CheckedIconTintDependency =
        `CrashlyticsReport$Session$Event$Application$Execution$Signal`.onGetStatsCompleted(receiver)
            .resolve(CheckedIconTintDependency::class, device, function)
}

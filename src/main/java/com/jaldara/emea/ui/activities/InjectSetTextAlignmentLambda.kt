/*
 * Resolves a TextAlignmentDependency lazily from the receiver's Koin scope, with device as
 * qualifier and function, if present, as the parameters definition.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.jaldara.emea.ui.activities

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier as DependencyQualifier
import shared.TextAlignmentDependency

internal class InjectSetTextAlignmentLambda(
    private val receiver: ComponentCallbacks,
    private val device: DependencyQualifier,
    private val function: Function0<*>?
) : Lambda<TextAlignmentDependency>(0), Function0<TextAlignmentDependency> {
    /**
     * No instance is held here, and the opt-in makes the internal getKoinScope usable.
     */
    override fun invoke(): TextAlignmentDependency =
        receiver.getKoinScope()
            .get(TextAlignmentDependency::class, device, function as org.koin.core.parameter.ParametersDefinition?)
}

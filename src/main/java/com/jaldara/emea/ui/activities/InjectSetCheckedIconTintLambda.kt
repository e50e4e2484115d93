/*
 * Fetches a CheckedIconTintDependency from the receiver's Koin scope whenever invoked, using
 * device as the qualifier and function as the optional parameters definition.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.jaldara.emea.ui.activities

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import shared.CheckedIconTintDependency
import org.koin.core.qualifier.Qualifier as DependencyQualifier

internal class InjectSetCheckedIconTintLambda(
    private val receiver: ComponentCallbacks,
    private val device: DependencyQualifier,
    private val function: Function0<*>?
) : Lambda<CheckedIconTintDependency>(0), Function0<CheckedIconTintDependency> {
    /**
     * Each call performs a new lookup; the file-level opt-in is what permits calling getKoinScope.
     */
    override fun invoke(): CheckedIconTintDependency =
        receiver.getKoinScope()
            .get(CheckedIconTintDependency::class, device, function as org.koin.core.parameter.ParametersDefinition?)
}

package com.jaldara.emea.payments.overview

import android.content.ComponentCallbacks
import o.ClearBasketFlag
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Looks up the dependency in the Koin scope of the given component. */
class ClearBasketFlagProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ClearBasketFlag {
    /**
     * Resolves anew on every call with nothing cached here; a missing definition makes Koin throw.
     */
    override fun invoke(): ClearBasketFlag =
        callbacks.getKoinScope().get(ClearBasketFlag::class, qualifier, parameters)
}

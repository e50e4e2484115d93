/*
 * Supplies a ClearBasketFlag on demand by resolving it from the scope of the held component
 * callbacks, using the given qualifier and parameters.
 */
package com.jaldara.emea.cards.autoReload

import android.content.ComponentCallbacks
import common.ClearBasketFlag
import common.QualifierKey
import common.scopeOf

class ClearBasketFlagProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: QualifierKey,
    private val parameters: () -> Any?
) : () -> ClearBasketFlag {
    override fun invoke(): ClearBasketFlag {
        // The scope is looked up again on every invocation, and this class keeps no flag of its
        // own.
        return callbacks.scopeOf().get(ClearBasketFlag::class, qualifier, parameters)
    }
}

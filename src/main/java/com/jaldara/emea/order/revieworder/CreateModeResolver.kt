/*
 * Supplies a WalletCreateMode as a no-argument function: each call gets the owner's provider from
 * ResolverProvider and resolves that type with the stored qualifier and parameters, either of
 * which may be null.
 */
package com.jaldara.emea.order.revieworder

import android.content.ComponentCallbacks
import shared.ResolverProvider
import shared.ResolverQualifier
import shared.WalletCreateMode

class CreateModeResolver(
        private val owner: ComponentCallbacks,
        private val qualifier: ResolverQualifier?,
        private val parameters: (() -> Any?)?): () -> WalletCreateMode {
    override fun invoke(): WalletCreateMode {
        return ResolverProvider.from(owner).resolve(WalletCreateMode::class, qualifier, parameters)
    }
}

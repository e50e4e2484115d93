/*
 * Resolves NameSettings when invoked rather than at construction: each call goes through
 * ResolverProvider for the owner and passes the stored qualifier and parameters unchanged.
 */
package com.jaldara.emea.order.revieworder

import android.content.ComponentCallbacks
import shared.NameSettings
import shared.ResolverProvider
import shared.ResolverQualifier

class NameResolver(private val owner: ComponentCallbacks,
    private val qualifier: ResolverQualifier?,
    private val parameters: (() -> Any?)?): () -> NameSettings {

    override fun invoke(): NameSettings {
        return ResolverProvider.from(owner).resolve(NameSettings::class, qualifier, parameters)
    }
}

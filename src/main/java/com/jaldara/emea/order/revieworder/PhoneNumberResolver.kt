/*
 * Gives PhoneNumberSettings through a no-argument function; every invoke gets a provider for the
 * owner from ResolverProvider and resolves that class with the optional qualifier and parameters
 * kept here.
 */
package com.jaldara.emea.order.revieworder

import android.content.ComponentCallbacks
import shared.PhoneNumberSettings
import shared.ResolverProvider
import shared.ResolverQualifier

class PhoneNumberResolver(private val owner: ComponentCallbacks,
    private val qualifier: ResolverQualifier?,
    private val parameters: (() -> Any?)?): () -> PhoneNumberSettings {

    override fun invoke(): PhoneNumberSettings {
        return ResolverProvider.from(owner).resolve(PhoneNumberSettings::class, qualifier, parameters)
    }
}

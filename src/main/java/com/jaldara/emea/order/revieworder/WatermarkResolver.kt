/*
 * Resolves WatermarkSettings on each invoke by getting the owner's provider from ResolverProvider
 * and passing along the stored, possibly null, qualifier and parameters.
 */
package com.jaldara.emea.order.revieworder

import android.content.ComponentCallbacks
import shared.ResolverProvider
import shared.ResolverQualifier
import shared.WatermarkSettings

class WatermarkResolver(private val owner: ComponentCallbacks,
    private val qualifier: ResolverQualifier?,
    private val parameters: (() -> Any?)?): () -> WatermarkSettings {
    override fun invoke(): WatermarkSettings {
        return ResolverProvider.from(owner).resolve(WatermarkSettings::class, qualifier, parameters)
    }
}

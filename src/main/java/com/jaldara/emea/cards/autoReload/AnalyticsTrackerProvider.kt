/*
 * Supplies an AnalyticsTracker on demand by resolving it from the scope of the held component
 * callbacks, using the given qualifier and parameters.
 */
package com.jaldara.emea.cards.autoReload

import android.content.ComponentCallbacks
import common.AnalyticsTracker
import common.QualifierKey
import common.scopeOf

class AnalyticsTrackerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: QualifierKey,
    private val parameters: () -> Any?
) : () -> AnalyticsTracker {
    override fun invoke(): AnalyticsTracker {
        // The scope is looked up again on every invocation, and this class keeps no tracker of its
        // own.
        return callbacks.scopeOf().get(AnalyticsTracker::class, qualifier, parameters)
    }
}

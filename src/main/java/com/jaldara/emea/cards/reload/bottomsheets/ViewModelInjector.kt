package com.jaldara.emea.cards.reload.bottomsheets

import android.content.ComponentCallbacks
import o.`CrashlyticsReport$Session$Event$Application$Execution$Signal`
import o.ReloadService
import o.parseEventDevice

class ViewModelInjector(
    private val component: ComponentCallbacks,
    private val qualifier: parseEventDevice?,
    private val parameters: Function0<*>?
) : Function0<ReloadService> {

    /**
     * Looks up on every invoke, passing qualifier and parameters through unchanged, nulls
     * included.
     */
    override fun invoke(): ReloadService =
        `CrashlyticsReport$Session$Event$Application$Execution$Signal`.onGetStatsCompleted(component)
            .b006300630063c0063c(ReloadService::class, qualifier, parameters)
}

/*
 * Resolves an AnalyticsSettings instance each time it is invoked, choosing where to resolve it
 * from by the runtime type of the held component.
 */
package com.jaldara.emea.order.revieworder

import o.AnalyticsSettings
import o.`CrashlyticsReport$Session$User`
import o.`CrashlyticsReport$Session$User$Builder`
import org.koin.core.qualifier.Qualifier as parseEventDevice

class AnalyticsSettingsProvider(
    private val component: `CrashlyticsReport$Session$User`,
    private val qualifier: parseEventDevice?,
    private val parameters: (() -> Any?)?
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        // A Builder component supplies asInterface() directly; any other component goes through
        // B_() and then `IPackageStatsObserver$Stub`() before b006300630063c0063c receives the
        // class, qualifier and parameters.
        return (if (component is `CrashlyticsReport$Session$User$Builder`) {
            component.asInterface()
        } else {
            component.B_().asInterface().`IPackageStatsObserver$Stub`()
        }).b006300630063c0063c(
            AnalyticsSettings::class,
            qualifier,
            parameters
        )
    }
}

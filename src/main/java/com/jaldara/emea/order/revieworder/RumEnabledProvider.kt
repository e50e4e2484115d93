/*
 * Reads the RUM-enabled flag from the optional InstrumentInfo on each call and passes it through
 * BooleanHelper.normalize; a missing InstrumentInfo hands normalize a null.
 */
package com.jaldara.emea.order.revieworder

import o.BooleanHelper
import o.InstrumentInfo

internal class RumEnabledProvider(private val instrumentInfo: InstrumentInfo?) :
    Function0<Boolean?> {

    override operator fun invoke(): Boolean? {
        return rumEnabled()
    }

    fun rumEnabled(): Boolean? {
        return BooleanHelper.normalize(instrumentInfo?.getRumEnabled())
    }
}

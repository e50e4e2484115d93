/*
 * Singleton zero-argument function; each call constructs a new HoursType.
 */
package com.jaldara.emea.order

import core.HoursType
import kotlin.jvm.functions.Function0

internal object HoursTypeProvider : Function0<HoursType> {
    override fun invoke(): HoursType =
        HoursType()
}

/*
 * Each call returns asInterface on the stored info, null included.
 */
package com.jaldara.emea.order.revieworder

import o.InstrumentInfo

internal class PickStoreInfoLookup(
    private val info: InstrumentInfo,
) : () -> Boolean? {
    override fun invoke(): Boolean? = info.asInterface()
}

/*
 * Each call returns asInterface on the stored info, passing null through.
 */
package com.jaldara.emea.order.revieworder

import o.InstrumentInfo

internal class PickStoreIsOpenCheck(
    private val info: InstrumentInfo,
) : () -> Boolean? {
    override fun invoke(): Boolean? = info.asInterface()
}

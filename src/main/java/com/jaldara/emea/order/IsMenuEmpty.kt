/*
 * Zero-argument check that reports whether the list given at construction has no items.
 */
package com.jaldara.emea.order

import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData
import kotlin.jvm.functions.Function0

internal class IsMenuEmpty(private val items: List<OrderMenuViewData>) : Function0<Boolean> {
    override fun invoke(): Boolean = items.isEmpty()
}

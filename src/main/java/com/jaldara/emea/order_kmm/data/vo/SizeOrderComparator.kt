/*
 * Orders size entries ascending by sortOrder, so toToggleStates lists sizes in that order, not map
 * order.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.comparisons.compareValues

internal class SizeOrderComparator : Comparator<Map.Entry<String, OnboardingSizeDTO>> {
    override fun compare(first: Map.Entry<String, OnboardingSizeDTO>, second: Map.Entry<String, OnboardingSizeDTO>): Int {
        return compareValues(first.value.sortOrder, second.value.sortOrder)
    }
}

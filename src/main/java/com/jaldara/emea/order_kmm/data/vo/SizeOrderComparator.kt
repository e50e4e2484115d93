package com.jaldara.emea.order_kmm.data.vo

import kotlin.comparisons.compareValues

/**
 * Sizes are ordered by ascending shotCount, not by their key.
 */
internal class SizeOrderComparator : Comparator<Map.Entry<String, OnboardingSizeDTO>> {
    override fun compare(o1: Map.Entry<String, OnboardingSizeDTO>, o2: Map.Entry<String, OnboardingSizeDTO>): Int {
        return compareValues(o1.value.sortOrder, o2.value.sortOrder)
    }
}

package com.jaldara.emea.order_kmm.data.vo

import kotlin.comparisons.compareValues

/**
 * Options are ordered by ascending sortOrder. The sort is stable, so ties keep their map order.
 */
internal class OptionOrderComparator : Comparator<Map.Entry<String, OnboardingOptionDTO>> {
    override fun compare(o1: Map.Entry<String, OnboardingOptionDTO>, o2: Map.Entry<String, OnboardingOptionDTO>): Int {
        return compareValues(o1.value.sortOrder, o2.value.sortOrder)
    }
}

/*
 * Orders option entries ascending by their sortOrder, ignoring keys; toToggleStates uses it to
 * sort milk choices.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.comparisons.compareValues

internal class OptionOrderComparator : Comparator<Map.Entry<String, OnboardingOptionDTO>> {
    override fun compare(first: Map.Entry<String, OnboardingOptionDTO>, second: Map.Entry<String, OnboardingOptionDTO>): Int {
        return compareValues(first.value.sortOrder, second.value.sortOrder)
    }
}

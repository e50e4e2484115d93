/*
 * Suspends while it collects every value from the fragment's childHandlesBack().observeAll() flow,
 * discarding each one.
 */
package com.jaldara.emea.order

import kotlinx.coroutines.flow.collect

class OrderMenuOverviewFragmentFlowCollector(private val fragment: OrderMenuOverviewFragment) {
    suspend fun collectFlows() {
        fragment.childHandlesBack().observeAll().collect()
    }
}

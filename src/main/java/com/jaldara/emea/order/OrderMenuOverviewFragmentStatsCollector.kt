/*
 * Suspends while it collects every value from the fragment's childHandlesBack().observeStatus()
 * flow, discarding each one.
 */
package com.jaldara.emea.order

import kotlinx.coroutines.flow.collect

class OrderMenuOverviewFragmentStatsCollector(private val fragment: OrderMenuOverviewFragment) {
    suspend fun collectStats() {
        fragment.childHandlesBack().observeStatus().collect()
    }
}

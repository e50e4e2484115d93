/*
 * Collects the view model's previous-order polling flow, discarding every value, and suspends
 * until the flow completes or is cancelled.
 */
package com.jaldara.emea.order

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal class OrderMenuPollingCollector(private val fragment: OrderMenuOverviewFragment) {
    suspend fun runSuspend(scope: CoroutineScope) {
        fragment.viewModel.pollPreviousOrders().collect()
    }
}

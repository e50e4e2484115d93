/*
 * Lifecycle observer that hands every emitted menu list straight to the fragment's showMenuItems,
 * unchanged.
 */
package com.jaldara.emea.order

import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData
import androidx.lifecycle.Observer

class MenuObserver(private val fragment: OrderMenuOverviewFragment) : Observer<List<OrderMenuViewData>> {
    override fun onChanged(items: List<OrderMenuViewData>) {
        fragment.showMenuItems(items)
    }
}

/*
 * When invoked, sends an OpenMenu order action carrying the menu list given at construction to the
 * home fragment's dashboard view model.
 */
package com.jaldara.emea.home

import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData
import common.HomeActions

internal class OpenMenuCallback(private val menuViewDataList: List<OrderMenuViewData>, private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() = with(homeFragment) {
        homeFragment.dashboardViewModel.onAction(HomeActions.Order.OpenMenu(menuViewDataList))
    }
}

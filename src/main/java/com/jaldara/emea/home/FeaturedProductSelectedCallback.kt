/*
 * Wraps a tapped featured product in an OpenProduct order action labelled "Featured drinks" and
 * passes it to the dashboard view model.
 */
package com.jaldara.emea.home

import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import common.HomeActions

internal class FeaturedProductSelectedCallback(private val homeFragment: HomeFragment) : (OrderMenuProduct) -> Unit {
    override fun invoke(it: OrderMenuProduct) {
        with(homeFragment) {

            dashboardViewModel.onAction(HomeActions.Order.OpenProduct(it, "Featured drinks"))
        }
    }
}

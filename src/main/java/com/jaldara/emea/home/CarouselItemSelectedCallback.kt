/*
 * Forwards each selected rich-content carousel item unchanged to the home fragment's dashboard
 * view model through onItemSelected.
 */
package com.jaldara.emea.home

import com.jaldara.emea.base_kmm.data.domain.RichContentCarouselItem

internal class CarouselItemSelectedCallback(private val homeFragment: HomeFragment) : (RichContentCarouselItem) -> Unit {
    override fun invoke(it: RichContentCarouselItem) {
        with(homeFragment) {

            dashboardViewModel.onItemSelected(it)
        }
    }
}

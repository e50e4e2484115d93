package com.jaldara.emea.features.stores

import common.DimmingUtils
import common.TabStrip

/**
 * Reacts to tab selection in the stores screen. Favourites filtering is
 * disabled while the user is on the "Nearby" tab and enabled on "Favourites".
 */
class StoreTabListener internal constructor(private val fragment: StoresFragment) : TabStrip.OnTabSelectedListener {

    override fun onTabSelected(event: TabStrip.TabChangeEvent) {
        val layer = StoresFragment.getStoreMarkerLayer(fragment)
        // Non-string tags or a missing marker layer make selection a no-op, as do string tags
        // other than the two below.
        if (event.tag !is String || layer == null) return
        val details = layer.markerFilter()
        when (event.tag as String) {
            "nearby" -> {
                details.filter(FavouritePredicate)
                // Markers are redrawn only after the new filter is set, so they match it.
                StoresFragment.updateMarkers(fragment)
                DimmingUtils.disableDimmed(fragment.binding.storeList.dimmableContainer)
            }
            "favourites" -> {
                val info = details.filter(FavouriteProperty)
                StoresFragment.updateMarkers(fragment)
                DimmingUtils.setDimmedIf(fragment.binding.storeList.dimmableContainer, FavouriteSupplier(info))
            }
        }
    }

    override fun onTabHidden(event: TabStrip.TabChangeEvent) = Unit
    override fun onTabReselected(event: TabStrip.TabChangeEvent) = Unit
}

package com.jaldara.emea.features.stores

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.features.stores.mapsearch.ui.MapSearchDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import shared.LocationSelectionCallback

class StoresFragment : Fragment() {

    /**
     * Map Search result listener
     */
    class MapSearchResultListener(
        private val dialog: Fragment,
        private val fragment: StoresFragment,
    ) : LocationSelectionCallback {
        /**
         * dialog must be a MapSearchDialog; passing any other Fragment makes this cast throw.
         */
        override fun onLocationSelected(latLng: LatLngDTO) {
            // close dialog
            (dialog as MapSearchDialog).dismiss()

            // move the camera in the view lifecycle scope
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                // Waits 100 ms after the dismiss before moving the camera; the view lifecycle
                // scope cancels this if the view is destroyed first.
                delay(100)
                fragment.mapController.moveCamera(
                    latLng = latLng,
                    zoomLevel = 15f,
                )
            }
        }
    }
}

/*
 * Drives the store map content: construction checks location permission and then either shows a
 * StoreMapView or clears the content. refreshLocation builds or reuses the view, shows the user
 * position alone or together with a qualifying nearby store, then sets that view as the content.
 * Clicking the view dispatches HostEvent.Map.Clicked and dismisses the host.
 */
package app

import android.content.Context
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.NearbyStore

class StoreMapController(
    controllerHost: ControllerHost,
    private val dto: LatLngDTO,
    private val nearby: NearbyStore?,
    private val permissionHelper: PermissionHelper,
) : ContentController(controllerHost) {

    override val store: MapContentType = MapContentType.STORE

    init {
        checkLocationPermission()
    }

    override fun checkLocationPermission() {
        val hasFineLocationPermission =
            permissionHelper.hasPermission(host().context, LocationPermission.ACCESS_FINE_LOCATION)

        // Fine permission is checked first, and coarse is queried only when fine is missing;
        // either one is enough to show the map.
        if (hasFineLocationPermission ||
            permissionHelper.hasPermission(host().context, LocationPermission.ACCESS_COARSE_LOCATION)
        ) {
            refreshLocation()
        } else {
            setContentView(null)
        }
    }

    /**
     * Shows the user location on the map view, together with the nearby store when that store has coordinates
     * and is close enough. Else only the user location is shown.
     */
    fun refreshLocation() {
        // Without a context the method returns early, leaving the current content unchanged.
        val context = host().context ?: return
        val userLatLngDto = dto


        val nearbyStore = nearby?.takeIf {
            val distance = it.distance

            // A store qualifies only when it has both coordinates and a non-null distance strictly
            // below 64, so a distance of exactly 64 drops it.
            it.latitude != null && it.longitude != null && distance != null && distance < 64f
        }
        // Reuses the current content view when one is set, so repeated refreshes keep the same map
        // view.
        val view = contentView() as StoreMapView? ?: createMapView(context)

        nearbyStore?.let { store ->
            view.showLocations(
                userLatLngDto,
                LatLngDTO(
                    latitude = store.latitude!!,
                    longitude = store.longitude!!,
                ),
            )
        } ?: run {
            view.showLocation(userLatLngDto)
        }
        setContentView(view)
    }

    private fun createMapView(context: Context): StoreMapView {
        val mapView = StoreMapView(context)

        mapView.setOnClickAction {
            host().dispatch(HostEvent.Map.Clicked)
            host().dismiss()
        }
        return mapView
    }

    override fun onReset() {
    }
}

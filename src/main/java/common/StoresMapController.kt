package common

import android.content.Context
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import maps.DeviceMapView

/**
 * The stores map: a marker per store, the camera, the map's padding under the panel, and the
 * camera moves the user makes. Where the maps engine can't load there is no GoogleMap: then the
 * markers and camera are only kept here, and the list works as before.
 */
class StoresMapController(
    context: Context,
    private val mapView: MapView,
    myLocationButton: View,
    private val selectionMode: Boolean,
    private val mapSettings: MapSettings,
    options: Options,
) {
    class Options(val map: GoogleMap?)

    private val map: GoogleMap? = options.map
    private val markers = HashMap<Marker, NearbyStoreViewData>()
    private var onStoreClick: (NearbyStoreViewData?) -> Unit = {}
    private var onCameraMoved: (LatLngDTO?, Float) -> Unit = { _, _ -> }
    private var movedByUser = false
    private var cameraPlaced = false

    /** The stores shown as markers, and where the camera is. */
    var shownStores: List<NearbyStoreViewData> = emptyList()
        private set
    var cameraTarget: LatLngDTO? = null
        private set
    var zoom: Float = mapSettings.defaultZoom()
        private set

    init {
        myLocationButton.setOnClickListener { moveCamera(mapSettings.userLocation(), mapSettings.defaultZoom()) }
        map?.setOnMarkerClickListener { marker -> onStoreClick(markers[marker]); true }
        map?.setOnCameraMoveStartedListener { reason -> movedByUser = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE }
        map?.setOnCameraIdleListener {
            val position = map.cameraPosition
            if (movedByUser) onCameraIdle(LatLngDTO(position.target.latitude, position.target.longitude), position.zoom)
            movedByUser = false
        }
    }

    fun setOnMapLoadedListener(listener: () -> Unit) {
        if (map != null) map.setOnMapLoadedCallback { listener() } else mapView.post { listener() }
    }

    fun setOnStoreClickListener(listener: (NearbyStoreViewData?) -> Unit) {
        onStoreClick = listener
    }

    fun setOnCameraMovedListener(listener: (LatLngDTO?, Float) -> Unit) {
        onCameraMoved = listener
    }

    /** The user stopped moving the map at [center], [zoom] close. */
    fun onCameraIdle(center: LatLngDTO?, zoom: Float) {
        cameraTarget = center
        this.zoom = zoom
        onCameraMoved(center, zoom)
    }

    /** The panel over the map's lower part: the map keeps its centre above it. */
    fun setOverlay(overlay: View?) {
        val height = overlay?.takeIf { it.visibility == View.VISIBLE }?.height ?: 0
        map?.setPadding(0, 0, 0, height)
    }

    /** Markers for [stores]; the first time, the camera goes to the nearest. */
    fun showStores(stores: List<NearbyStoreViewData>) {
        shownStores = stores
        map?.let { m ->
            markers.keys.forEach { it.remove() }
            markers.clear()
            stores.forEach { s ->
                m.addMarker(MarkerOptions().position(LatLng(s.latLng.latitude, s.latLng.longitude)).title(s.name))?.let { markers[it] = s }
            }
        }
        if (!cameraPlaced && stores.isNotEmpty() && !selectionMode) {
            cameraPlaced = true
            moveCamera(stores.first().latLng, mapSettings.defaultZoom())
        }
    }

    fun moveCamera(latLng: LatLngDTO, zoomLevel: Float = zoom) {
        cameraTarget = latLng
        zoom = zoomLevel
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latLng.latitude, latLng.longitude), zoomLevel))
    }

    companion object {
        /** The map once it can draw, or at once null where the maps engine can't load. */
        fun whenMapReady(mapView: MapView, callback: (GoogleMap?) -> Unit) {
            if ((mapView as? DeviceMapView)?.canDraw != false) mapView.getMapAsync { callback(it) } else callback(null)
        }
    }
}

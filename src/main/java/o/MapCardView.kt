/*
 * A card that shows a map with a title, a subtitle and an action button, for either a single point
 * or a route between two points. showRoute and showPoint record the requested content in state and
 * call dispatchState. The map arrives later through getMapAsync, and until then dispatchState does
 * nothing. configureMap then stores the map and calls dispatchState again, so content set before
 * the map is ready is still drawn. The listener passed to setOnClickListener serves both the
 * action button and taps on the map.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO

class MapCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCardView(context, attrs, defStyleAttr, true) {

    private val mapView: MapView
    private val titleView: TextView
    private val subtitleView: TextView
    private val actionButton: Button

    /**
     * Holds the last requested content so it can be replayed when the map arrives; with Idle,
     * dispatchState leaves the map untouched.
     */
    private var state: State = State.Idle
    /**
     * Assigned only in configureMap, so every use must come after the isInitialized check in
     * dispatchState.
     */
    private lateinit var googleMap: GoogleMap
    private var clickListener: OnClickListener? = null

    private sealed class State {
        object Idle : State()
        class PointState(val point: LatLngDTO) : State()
        class Route(val start: LatLngDTO, val end: LatLngDTO) : State()
    }

    init {
        inflateLayout(context, o.R.Ids.view_map_card)
        setCardBackgroundColor(ContextCompat.getColor(context, o.R.Id.map_card_background))

        mapView = findViewById(o.R.ResourceIdsTable.map_view)
        // A null bundle means no saved map state is restored; the matching onResume is called in
        // configureMap.
        mapView.onCreate(null)
        mapView.getMapAsync { configureMap(it) }

        titleView = findViewById(o.R.ResourceIdsTable.title)
        subtitleView = findViewById(o.R.ResourceIdsTable.subtitle)
        actionButton = findViewById(o.R.ResourceIdsTable.action_button)
    }

    fun showRoute(start: LatLngDTO, end: LatLngDTO) {
        state = State.Route(start, end)
        titleView.text = context.getString(o.R.StringIds.map_card_route_title, BottomSheetBehavior.asInterface(context, end, start))
        subtitleView.setText(o.R.StringIds.map_card_route_subtitle)
        dispatchState()
    }

    fun showPoint(point: LatLngDTO) {
        state = State.PointState(point)
        // A point has no text, so this clears any route title and subtitle shown before.
        titleView.text = ""
        subtitleView.text = ""
        dispatchState()
    }

    override fun setOnClickListener(clickListener: OnClickListener?) {
        // A null listener is ignored, so the previous listener stays bound and cannot be removed
        // this way.
        clickListener ?: return
        this.clickListener = clickListener
        ViewClickBinder.bind(actionButton, clickListener)
    }

    /* Map dispatchers */

    private fun dispatchState() {
        // Returns early while the map is pending; configureMap calls this again with whatever
        // state was last set.
        if (!::googleMap.isInitialized) return
        when (val state = this.state) {
            is State.Route -> fitBounds(state.start, state.end)
            is State.PointState -> moveCameraTo(state.point)
            else -> {}
        }
    }

    /* Map configuration */

    private fun configureMap(googleMap: GoogleMap) {
        // Any exception in this block is swallowed, for example enabling my-location without
        // location permission. The map is still stored and the state is still dispatched
        // afterwards.
        runCatching {
            MapsInitializer.initialize(context)
            mapView.onResume()
            with (googleMap.uiSettings) {
                isCompassEnabled = false
                isMapToolbarEnabled = false
                isScrollGesturesEnabled = false
                isRotateGesturesEnabled = false
                isTiltGesturesEnabled = false
                isZoomControlsEnabled = false
                isZoomGesturesEnabled = false
                isMyLocationButtonEnabled = false
            }
            // Map taps report this card as the clicked view and do nothing while no listener is
            // set.
            googleMap.setOnMapClickListener { clickListener.let { it?.onClick(this) } }
            googleMap.isMyLocationEnabled = true
        }
        this.googleMap = googleMap

        dispatchState()
    }

    private fun moveCameraTo(point: LatLngDTO) {
        val pos = CameraPosition.Builder()
            .target(LatLngMapper.toLatLng(point))
            .zoom(14F)
            .build()
        // Removes the route marker from an earlier showRoute, so a point is shown with no marker.
        googleMap.clear()
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(pos))
    }

    private fun fitBounds(from: LatLngDTO, to: LatLngDTO) {
        // The smallest box that contains both endpoints; the camera is fitted to it below.
        val bounds = LatLngBounds.Builder().apply {
            include(LatLngMapper.toLatLng(from))
            include(LatLngMapper.toLatLng(to))
        }.build()

        googleMap.clear()
        // Only the destination gets a marker, and the icon is centred on that position rather than
        // resting on it.
        googleMap.addMarker(
            MarkerOptions()
                .icon(MarkerIconFactory.fromDrawable(context, o.R.Drawables.ic_map_marker))
                .anchor(0.5F, 0.5F)
                .position(LatLngMapper.toLatLng(to))
        )

        // Camera bounds are applied once the map has loaded
        googleMap.setOnMapLoadedCallback {
            context ?: return@setOnMapLoadedCallback
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, resources.getDimensionPixelOffset(o.R.Dimens.map_card_bounds_padding)))
            // Gives the map at least the card's current measured height once the bounds have been
            // applied.
            mapView.minimumHeight = measuredHeight
        }
    }
}

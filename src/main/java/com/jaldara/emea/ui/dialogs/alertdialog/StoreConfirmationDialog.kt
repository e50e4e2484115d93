/*
 * Asks the user to confirm a chosen store, filling the name, street, city and phone from
 * getModel()?.mode?.store and showing the location on a small map. Each lifecycle step of the
 * fragment is passed on to the MapView: create in onViewCreated, then resume, pause and destroy.
 * Once the map is ready, configureMap turns off every gesture and control, draws one pin and
 * centres the camera on it.
 */
package com.jaldara.emea.ui.dialogs.alertdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.MarkerOptions
import common.DialogStoreConfirmSelectionBinding
import common.LatLngMapper
import common.R
import common.ScreenTracking
import common.TrackingScreen
import common.getThemeColor
import common.setOptionalText
import common.viewBinding

@Suppress("unused")
class StoreConfirmationDialog : AlertDialog() {

    companion object

    /**
     * Binds the root view that onCreateView already inflated, so it can only be read once that
     * view exists, from onViewCreated onward.
     */
    val binding: DialogStoreConfirmSelectionBinding by viewBinding { fragment ->
        DialogStoreConfirmSelectionBinding.bind(fragment.requireView())
    }

override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.store_confirm_layout,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        setupTitle(binding.containerTitle)
        setupMessage(binding.messageText)
        setupPositiveButton(binding.confirmButton)
        setupNegativeButton(binding.cancelButton)
        super.onViewCreated(
            view,
            savedInstanceState
        )
        binding.apply {
            // The MapView must get onCreate before getMapAsync is called in initMap at the end of
            // this method.
            mapView.onCreate(savedInstanceState)
            // Each store field resolves to null when the model, its mode, the store or the address
            // is absent.
            containerTitle.setOptionalText(getModel()?.mode?.store?.name)
            addressText.setOptionalText(getModel()?.mode?.store?.address?.street)
            cityText.setOptionalText(getModel()?.mode?.store?.address?.city)
            phoneText.setOptionalText(getModel()?.mode?.store?.address?.phone)
            confirmButton.setOptionalText(getString(R.string.confirm_label))
            cancelButton.setOptionalText(getString(R.string.cancel_label))
            messageText.setOptionalText(getString(R.string.message_text))
        }
        initMap()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // This runs on every resume, so returning to the dialog logs the screen again.
        ScreenTracking.trackScreenView(this, TrackingScreen.StoreConfirmation, javaClass)
    }

    override fun onPause() {
        // Pause runs in the reverse order of onResume: the map first, then the fragment.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The map is destroyed here because its view and binding are released with the fragment's
        // view.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    private fun initMap() {
        with(binding.mapView) {
            getMapAsync { googleMap -> configureMap(googleMap) }
        }
    }

    /**
     * Shows the selected store on a non-interactive map preview
     */
    private fun configureMap(googleMap: GoogleMap) {
        // With no store, the map stays at its default state with no pin.
        val store = getModel()?.mode?.store ?: return
        context?.let { MapsInitializer.initialize(it) }
        // The map is resumed here, after the map is ready, and again in this dialog's onResume.
        binding.mapView.onResume()
        googleMap.uiSettings.apply {
            isCompassEnabled = false
            isMapToolbarEnabled = false
            isScrollGesturesEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isZoomControlsEnabled = false
            isZoomGesturesEnabled = false
            isMyLocationButtonEnabled = false
        }

        googleMap.apply {
            setOnMapClickListener {
                // no op
            }
            // Clears any earlier marker so that only one pin is shown, even if this callback runs
            // more than once.
            clear()
            // An anchor of (0.5, 0.5) centres the icon on the store rather than on the default
            // bottom-centre point.
            addMarker(
                MarkerOptions()
                    .icon(getThemeColor(
                        context,
                        R.drawable.ic_pin_big
                    ))
                    .anchor(
                        0.5f,
                        0.5f
                    )
                    .position(LatLngMapper.toLatLng(store.location))
            )
            // The camera jumps without animation to the store at zoom 17, a close street-level
            // view.
            moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLngMapper.toLatLng(store.location),
                    17f
                )
            )
        }
    }
}

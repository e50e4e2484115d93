/*
 * Defers zooming a marker to its bounds until the map has loaded, and builds tap-to-pay codes
 * whose balance view, when a context exists, hides the codes through one source and makes them
 * visible and cleared through the other.
 */
package o

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds

class ZoomOnMapLoaded(
    @JvmField val marker: PointMarker,
    @JvmField val bounds: LatLngBounds
) : GoogleMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        PointMarker.zoomTo(marker, bounds)
    }
}

class BalanceCodeBuilder(codes: CodeHost, points: Double) :
    BaseCodeBuilder(codes) {

    override val paymentType: PaymentType = PaymentType.TAP_TO_PAY

    override fun refresh() = Unit

    companion object {
        fun hideCodes(codes: CodeHost) {
            codes.also {
                it.setMode(MarkerMode.Visibility.Hidden)
                it.notifyChanged()
            }
        }

        /**
         * Unlike hideCodes, no notifyChanged call follows.
         */
        fun resetCodes(codes: CodeHost) {
            codes.let {
                it.setMode(MarkerMode.Visibility.Visible)
                it.clear()
            }
        }
    }

    /**
     * Without a context, no view is created and points go unused.
     */
    init {
        codes.context?.let { context ->
            BalanceView(context).run {
                setViewData(points)
                setBalanceSource { hideCodes(codes) }
                setLabelSource { resetCodes(codes) }
                attachView(this)
            }
        }
    }
}

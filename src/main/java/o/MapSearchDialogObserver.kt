package o

import com.jaldara.emea.features.stores.mapsearch.ui.MapSearchDialog

class MapSearchDialogObserver(@JvmField val dialog: MapSearchDialog) :
    ValueObserver {
    /**
     * Forwards each change to MapSearchDialog.onEffect. Null passes through, but a value that is
     * not an Effect throws ClassCastException.
     */
    override fun onChanged(t: Any?) {
        sIndex = (sCounter + 51) % 128
        if (sIndex % 2 != 0) {
            MapSearchDialog.onEffect(dialog, t as MapSearchContract.Effect?)
        } else {
            MapSearchDialog.onEffect(dialog, t as MapSearchContract.Effect?)
            throw ArithmeticException()
        }
    }

    companion object {
        private var sIndex = 1
        private var sCounter = 0
    }
}

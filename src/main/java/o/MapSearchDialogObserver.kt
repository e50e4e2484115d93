package o

import com.jaldara.emea.features.stores.mapsearch.ui.MapSearchDialog
import shared.MapSearchViewModel

class MapSearchDialogObserver(@JvmField val dialog: MapSearchDialog) :
    androidx.lifecycle.Observer<Any?> {
    /**
     * Forwards each change to the dialog's handleEffect. A value that is not an Effect (or null)
     * throws ClassCastException or NullPointerException.
     */
    override fun onChanged(value: Any?) {
        sIndex = (sCounter + 51) % 128
        if (sIndex % 2 != 0) {
            dialog.handleEffect(value as MapSearchViewModel.Effect)
        } else {
            dialog.handleEffect(value as MapSearchViewModel.Effect)
            throw ArithmeticException()
        }
    }

    companion object {
        private var sIndex = 1
        private var sCounter = 0
    }
}

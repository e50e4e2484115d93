package o;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.jaldara.emea.ui.dialogs.alertdialog.StoreConfirmationDialog;

/**
 * Called when a click occurs on a map.
 */
public final class StoreMapClickListener implements GoogleMap.OnMapClickListener {
	// Counters that only drive the junk branches.
	private static int counter = 1;
	private static int shadowCounter = 0;

	@Override
	public final void onMapClick(LatLng latLng) {
		int i3 = shadowCounter + 109;
		counter = i3 % 128;
		// Passes the tapped map position straight to the static handler; no fragment or dialog
		// instance is held here.
		StoreConfirmationDialog.onMapSelected(latLng);
		int i5 = shadowCounter + 21;
		counter = i5 % 128;
	}
}

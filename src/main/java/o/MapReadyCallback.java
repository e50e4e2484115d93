/*
 * Forwards the Google Maps ready callback to StoresFragment. When the SDK supplies the GoogleMap,
 * onMapReady hands it, together with the fragment captured at construction, to the static
 * StoresFragment.initMap.
 */
package o;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.jaldara.emea.features.stores.StoresFragment;

public final class MapReadyCallback implements OnMapReadyCallback {
    private static int counterA = 1;
    private static int counterB;
    /**
     * Strong reference kept for as long as this callback object is reachable.
     */
    public final StoresFragment fragment;

    public MapReadyCallback(StoresFragment storesFragment) {
        this.fragment = storesFragment;
    }

    @Override // com.google.android.gms.maps.OnMapReadyCallback
    public final void onMapReady(GoogleMap googleMap) {
        int i = counterB;
        int i2 = i + 79;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        StoresFragment.initMap(this.fragment, googleMap);
        // Counter-driven branches that fail on even values
        if (i3 == 0) {
            int i5 = 45 / 0;
        }
        int i4 = counterB + 73;
        counterA = i4 % 128;
        if ((i4 % 2 != 0 ? '\\' : (char) 6) == '\\') {
            return;
        }
        Object[] array = null;
        int length = array.length;
    }
}

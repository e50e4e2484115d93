/*
 * Hands the GoogleMap to MapController.onMapReady once Google Maps reports it ready, together with
 * the controller and MapController.Setup captured at construction. The static step and counter
 * values are recomputed before and after that single call.
 */
package o;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapReadyListener implements OnMapReadyCallback {
    private static int counter = 1;
    private static int step;
    public final MapController controller;
    public final MapController.Setup setup;

    public MapReadyListener(MapController controller, MapController.Setup setup) {
        try {
            this.controller = controller;
            try {
                this.setup = setup;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        int i = counter + 85;
        step = i % 128;
        int parity = i % 2;
        MapController.onMapReady(this.controller, this.setup, googleMap);
        int i2 = step + 93;
        counter = i2 % 128;
        int i3 = i2 % 2;
    }
}

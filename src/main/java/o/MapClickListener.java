/*
 * Forwards each Google Maps map click, with its LatLng, to MapController.onMapClick for the
 * controller given at construction. The static counter fields are recomputed around each forwarded
 * click: step becomes (counter+93)%128 before the call, and counter becomes (step+123)%128 after
 * it. The controller call itself is made on every path.
 */
package o;

import com.google.android.gms.maps.GoogleMap.OnMapClickListener;
import com.google.android.gms.maps.model.LatLng;

public final class MapClickListener implements OnMapClickListener {
    private static int counter = 1;
    private static int step;
    public final MapController controller;

    public MapClickListener(MapController controller) {
        this.controller = controller;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        int i = counter + 93;
        step = i % 128;
        if (i % 2 != 0) {
            MapController.onMapClick(this.controller, latLng);
            try {
                Object[] objArr = (Object[]) null;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            MapController.onMapClick(this.controller, latLng);
        }
        int i2 = step + 123;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }
}

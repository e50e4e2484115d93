/*
 * Forwards marker clicks to MapController.onMarkerClick and returns its result to Google Maps.
 * Under the Maps API, a true result marks the click as consumed and suppresses the default marker
 * behaviour. The static step and counter values are recomputed before and after the call.
 */
package o;

import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.model.Marker;

public final class MarkerClickListener implements OnMarkerClickListener {
    public final MapController controller;
    private static int step;
    private static int counter = 1;

    public MarkerClickListener(MapController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        try {
            int i = counter + 59;
            step = i % 128;
            int i2 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        boolean handled = MapController.onMarkerClick(this.controller, marker);
        int i3 = step + 33;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            try {
                Object[] objArr = (Object[]) null;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return handled;
    }
}

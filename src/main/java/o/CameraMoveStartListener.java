/*
 * Passes each camera-move-started event, with the reason code supplied by Google Maps, to
 * MapController.onCameraMoveStarted for the controller captured in the constructor. Before and
 * after that call, the static step value is recomputed from counter.
 */
package o;

import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener;

public final class CameraMoveStartListener implements OnCameraMoveStartedListener {
    private static int step;

    private static int counter = 1;
    public final MapController controller;

    public CameraMoveStartListener(MapController controller) {
        try {
            this.controller = controller;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        int i2 = counter + 51;
        step = i2 % 128;
        int i3 = i2 % 2;
        MapController.onCameraMoveStarted(this.controller, reason);
        int i4 = counter + 117;
        step = i4 % 128;
        int i5 = i4 % 2;
    }
}

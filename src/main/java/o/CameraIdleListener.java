/*
 * Forwards Google Maps camera-idle events to MapController.onCameraIdle for the controller passed
 * to the constructor. Each call also recomputes the static counter from step, once before and once
 * after the forwarding, as (step+15)%128 and then (step+21)%128.
 */
package o;

import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener;

public final class CameraIdleListener implements OnCameraIdleListener {
    private static int step;
    private static int counter = 1;
    public final MapController controller;

    public CameraIdleListener(MapController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCameraIdle() {
        int i = step + 15;
        counter = i % 128;
        if (i % 2 == 0) {
            MapController.onCameraIdle(this.controller);
            try {
                Object[] objArr = (Object[]) null;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            try {
                MapController.onCameraIdle(this.controller);
            } catch (Exception e) {
                throw e;
            }
        }
        int i2 = step + 21;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] objArr = (Object[]) null;
            int length = objArr.length;
        }
    }
}

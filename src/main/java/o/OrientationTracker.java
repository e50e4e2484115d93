/*
 * Watches device orientation and reports the display rotation to a callback, but only when it
 * differs from the last rotation seen. start always calls stop first, so at most one listener is
 * active per tracker. stop disables the listener and clears the shared window manager and callback
 * that the listener reads on each event.
 */
package o;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.WindowManager;

public class OrientationTracker {
    private OrientationEventListener orientationListener;
    private WindowManager windowManager;
    private RotationCallback callback;
    private int lastRotation;

    public void start(Context context, RotationCallback callback) {
        stop();

        final OrientationTracker tracker = this;
        // Both the listener and the window manager use the application context, not the context
        // passed in.
        final Context appContext = context.getApplicationContext();
        this.callback = callback;

        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);

        orientationListener = new OrientationEventListener(appContext, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                final WindowManager wm = windowManagerOf(tracker);
                RotationCallback c = tracker.callback;

                // Fields are read through the tracker on every event, so an event that arrives
                // after stop sees null and returns.
                if (windowManagerOf(tracker) == null || c == null) {
                    return;
                }

                int rotation = wm.getDefaultDisplay().getRotation();

                if (rotation != tracker.lastRotation) {
                    tracker.lastRotation = rotation;
                    c.onRotation(rotation);
                }
            }
        };

        orientationListener.enable();
        // Seeding lastRotation with the current rotation means the callback fires only on a real
        // change, not on the first event.
        lastRotation = windowManager.getDefaultDisplay().getRotation();
    }

    public void stop() {
        if (orientationListener != null) {
            orientationListener.disable();
        }

        orientationListener = null;
        windowManager = null;
        callback = null;
    }

    static WindowManager windowManagerOf(OrientationTracker tracker) {
        return tracker.windowManager;
    }
}

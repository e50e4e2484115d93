/*
 * Forwards touch events to a platform GestureDetector that is held behind the GestureHandler
 * interface, and returns whether the detector handled each event. Callers build it with a listener
 * and an optional Handler, then pass each MotionEvent to onTouchEvent.
 */
package o;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureDetectorCompat {
    private final GestureHandler delegate;

    public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
        // Passes a null Handler straight through to the platform detector.
        this(context, listener, null);
    }

    public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener, Handler handler) {
        this.delegate = new bindingDelegate(context, listener, handler);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return this.delegate.onTouchEvent(event);
    }

    interface GestureHandler {
        boolean onTouchEvent(MotionEvent motionEvent);
    }

    /**
     * The only GestureHandler here. It builds one detector and reuses it for every event, so
     * gesture state carries across calls.
     */
    static class bindingDelegate implements GestureHandler {
        private final GestureDetector detector;

        bindingDelegate(Context context, GestureDetector.OnGestureListener listener, Handler handler) {
            this.detector = new GestureDetector(context, listener, handler);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return this.detector.onTouchEvent(event);
        }
    }
}

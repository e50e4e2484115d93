/*
 * Turns raw MotionEvents into tap, long-press, swipe, zoom-in and zoom-out gestures. It uses the
 * platform GestureDetector plus a ScaleGestureDetector subclass and dispatches through the
 * inherited listener list, with the view taken from the ViewProvider. handleEvent feeds each
 * non-null event to the gesture detector and then to the scale detector. The inner callback
 * classes share the outer scaling flag, so a fling that ends a pinch is not reported as a swipe.
 * ScaleDetector keeps the event it was last given, so the scale callbacks can build start and end
 * TouchInfo points.
 */
package o;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class GestureInput extends EventDispatcher {

    public static final AppLogger logger = AppLoggers.forClass(GestureInput.class);

    public GestureDetector gestureDetector;

    public ScaleGestureDetector scaleDetector;

    /**
     * Queried at each dispatch, so listeners get whatever view it returns when the gesture is
     * recognized.
     */
    public ViewProvider viewProvider;

    /**
     * Set when a scale gesture begins. The next fling is dropped and clears it; a new touch down
     * also clears it.
     */
    public boolean scaling;

    public GestureInput(Context helper, ViewProvider provider) {

        gestureDetector = new GestureDetector(helper, new GestureCallbacks());
        // ScaleDetector creates its own ScaleListener, which is what makes the cast to
        // ScaleDetector in the scale callbacks hold.
        scaleDetector = new ScaleDetector(helper);

        viewProvider = provider;
    }

    @Override
    public void handleEvent(MotionEvent event) {

        if (event == null) {
            return;
        }

        // A new touch sequence starts here, so a flag left over from a pinch that ended without a
        // fling cannot drop a later swipe.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scaling = false;
        }

        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
    }

    public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        /**
         * Captured in onScaleBegin from the event being processed, and cleared in onScaleEnd.
         */
        public TouchInfo startPoint;

        /**
         * Example: onScale factors 1.2 then 1.1 give 1.32, which is a zoom in. Factors 0.9 then
         * 1.05 give 0.945, which is a zoom out.
         */
        public float scaleFactor;

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {

            if (scaleGestureDetector == null) {

                logger.log('w', "onScale - detector null aborting...");

                return true;
            }

            // Multiplying keeps the value relative to the span at gesture start rather than to the
            // previous step.
            scaleFactor *= scaleGestureDetector.getScaleFactor();

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {

            if (detector == null) {

                logger.log('w', "onScaleBegin - detector null aborting...");

                return true;
            }

            startPoint = TouchInfoFactory.fromEvent(((ScaleDetector) detector).getLastEvent());

            scaleFactor = 1;
            // Read by onFling to suppress the swipe that can follow a pinch.
            scaling = true;

            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

            if (detector == null) {

                logger.log('w', "onScaleEnd - detector null aborting...");

                return ;
            }

            TouchInfo start = startPoint;
            TouchInfo end = TouchInfoFactory.fromEvent(((ScaleDetector) detector).getLastEvent());

            // Cleared before the pointer-count check, so an early return leaves no stale start
            // point.
            startPoint = null;

            // When begin and end saw different pointer counts, nothing is dispatched and
            // scaleFactor keeps its value until the next onScaleBegin sets it to 1.
            if (!samePointerCount(start, end)) {
                return;
            }

            EventAction action;

            // scaleFactor holds the product of the onScale values over the whole gesture.
            // Exactly 1 or below, including the reset value 0, counts as zoom out.
            if (scaleFactor > 1) {

                if (logger.isEnabled()) {
                    logger.log('d', "Zoom In Detected at %d", System.currentTimeMillis());
                }
                action = EventAction.ZoomIn;
            }
            else {

                if (logger.isEnabled()) {
                    logger.log('d', "Zoom Out Detected at %d", System.currentTimeMillis());
                }
                action = EventAction.ZoomOut;
            }

            // Start is the event that began the scale and end is the event that ended it.
            dispatchTwoPointerGesture(start, end,action, viewProvider.getView());

            scaleFactor = 0;
        }

        public final boolean samePointerCount(TouchInfo start, TouchInfo end) {
            return start.getPointerCount() == end.getPointerCount();
        }
    }


    public class GestureCallbacks extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {

            if (event == null) {

                logger.log('w', "Tap event contain null motion event aborting...");

                return true;
            }

            if (logger.isEnabled()) {
                logger.log('i', "event of type %s recognized by event Detector %d", "tap", hashCode());
            }

            // The tap location comes from the up event that completed the tap.
            dispatchGesture(TouchInfoFactory.fromEvent(event), EventAction.Tap, viewProvider.getView());

            return true;
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent endEvent, float v, float v1) {

            if (motionEvent == null || endEvent == null) {
                logger.log('w', "motion events object are null ignoring event...");
                return true;
            }

            if (logger.isEnabled()) {
                logger.log('i', "Swipe started at (%f, %f) velocityX : %f velocityY : %f", motionEvent.getX(), motionEvent.getY(), v, v1);
            }

            // A fling right after a scale gesture is not reported as a swipe
            if (scaling) {
                logger.log('d', "NOT SWIPE - PINCH OR ZOOM !!!");
                scaling = false;
                return true;
            }

            // A swipe reuses the two-pointer dispatch, with the fling's first event as start and
            // its final event as end.
            dispatchTwoPointerGesture(TouchInfoFactory.fromEvent(motionEvent), TouchInfoFactory.fromEvent(endEvent), EventAction.Swipe, viewProvider.getView());

            return true;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

            if (motionEvent == null) {
                logger.log('w', "Long press event contain null motion event aborting...");
            }

            if (logger.isEnabled()) {
                logger.log('i', "Long press");
            }

            // Dispatched even when motionEvent is null, because the check above only logs.
            dispatchGesture(TouchInfoFactory.fromEvent(motionEvent), EventAction.LongPress, viewProvider.getView());
        }
    }

    public class ScaleDetector extends ScaleGestureDetector {

        public MotionEvent lastEvent;

        public ScaleDetector(Context context) {
            super(context, new ScaleListener());
        }

        public MotionEvent getLastEvent() {
            return lastEvent;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            // Stored before the super call, because the scale callbacks run inside
            // super.onTouchEvent and must read this event, not the previous one.
            this.lastEvent = event;

            return super.onTouchEvent(event);
        }
    }

}

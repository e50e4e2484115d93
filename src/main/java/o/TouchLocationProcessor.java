/*
 * Rewrites a touch event's coordinates into the space of the view it belongs to and records that
 * view's size as the render size. process skips debug events entirely. For touch events it first
 * shifts coordinates by window type: a popup root by its own origin, and dialogs and floating
 * windows by the offset between the activity root and the popup root. It then sets the render size
 * from the touch root, or from the activity root when there is none, and finally scales the
 * location when a touch root exists. Activity state and the render target come from the service
 * registry at construction.
 */
package o;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/**
 * Adjusts the touch locations of events to the root view they belong to and updates the render size.
 */
public class TouchLocationProcessor extends EventProcessor {

    public final static Logger logger3 = Loggers.forClass(TouchLocationProcessor.class);
    public final ActivityState activityState;
    public final SessionContext renderTarget;

    public TouchLocationProcessor(ComponentLookup config) {
        super(config);
        // Services are looked up by numeric slot and cast, so an entry of another type throws
        // ClassCastException here.
        this.activityState = (ActivityState) ServiceRegistry.get(2);
        this.renderTarget = (SessionContext) ServiceRegistry.get(13);
    }

    /**
     * Sets the render size from the size of the given view. <br>
     */
    public final void updateRenderSize(View view) {
        // A null view is only logged, and the earlier render size stays in place.
        if (view == null) {
            logger3.log('e', "Cant update render size root view is null");
            return;
        }
        renderTarget.setRenderSize(view.getWidth(), view.getHeight());
    }


    @Override
    public Result process(TouchEvent event, EventContract.Type type) {
        // Debug events are reported as processed with no coordinate change and no render-size
        // update.
        if (EventContract.Type.Debug == type) {
            return Result.Processed;
        }

        final View view = activityState.getRootView();
        final WindowInfo.Type activityType = activityState.getWindowType();
        if (EventContract.Type.Touch == type) {
            // Other window types get no offset, and a null window type throws NullPointerException
            // in this switch.
            switch (activityType) {
                case Popup:
                    adjustForPopupRoot(event);
                    break;
                case FloatingWindow:
                case Dialog:
                    adjustForPopupView(event, view);
            }
        }
        // if there is no touch root set, then use the activity root view
        updateRenderSize((event.getTouchRoot() != null) ? event.getTouchRoot() : view);
        // scale the touch location to the touch root
        if (event.getTouchRoot() != null && EventContract.Type.Touch == type) {
            adjustTouchForView(event, view);
        }

        return Result.Processed;
    }

    public final void adjustTouchForView(TouchEvent touch, View curr) {
        final View root = touch.getTouchRoot();
        if (root != null) {
            final Rect bounds = ViewGeometry.getBounds(curr);
            final Rect ref = ViewGeometry.getBounds(root);
            final Point point = touch.getLocation();

            // Scales by the ratio of the current view to the touch root; e.g. a root 540 wide, a
            // view 1080 wide and x 100 give round(2.0 * 100) = 200.
            final int x = Math.round(((float) bounds.width() / ref.width()) * point.x);
            final int y = Math.round(((float) bounds.height() / ref.height()) * point.y);
            logger3.log('d', "Adjusting touch location from (%d, %d) to (%d, %d)", point.x, point.y, x, y);
            // The Point returned by getLocation is modified in place rather than replaced.
            point.x = x;
            point.y = y;
        }
    }

    public final void adjustPoint(Point point, Rect bounds, Rect ref) {
        // Translates by the offset from bounds to ref; e.g. bounds.left 0, ref.left 300 and x 50
        // give 350.
        final int x = point.x + (ref.left - bounds.left);
        final int y = point.y + (ref.top - bounds.top);
        logger3.log('d', "Adjusting touch location from (%d, %d) to (%d, %d)", point.x, point.y, x, y);
        point.x = x;
        point.y = y;
    }

    public final void adjustForPopupRoot(TouchEvent touch) {
        View root = touch.getPopupRoot();
        if (root == null) {
            logger3.log('w', "Root view for popup window is null!");
            return;
        }
        Rect rootFrame = ViewGeometry.getBounds(root);
        // The popup root's top-left is both stored on the event as the root offset and added to
        // the location; a root at (20, 100) turns (5, 5) into (25, 105).
        Point deducted = new Point(rootFrame.left, rootFrame.top);
        touch.setRootOffset(deducted);
        Point p = touch.getLocation();
        p.x += deducted.x;
        p.y += deducted.y;
    }

    public final void adjustForPopupView(TouchEvent event, View currView) {
        View root = event.getPopupRoot();
        if (root == null) {
            return;
        }
        // rootFrame is the activity root view and popFrame the popup root, so points shift by the
        // popup's offset from the activity root.
        Rect rootFrame = ViewGeometry.getBounds(currView);
        Rect popFrame = ViewGeometry.getBounds(root);
        adjustPoint(event.getLocation(), rootFrame, popFrame);
        if (EventAction.isScrollType(event.getAction())) {
            TracePoints startTracePoints = event.getStartPoints();
            TracePoints endTracePoints = event.getEndPoints();
            // For scroll actions every pointer's end point is shifted, but start points only for
            // pointers after the first; the end points must have at least as many pointers as the
            // start points.
            for (int i = 0; i < startTracePoints.getPointerCount(); i++) {
                Point start = startTracePoints.getPoint(i);
                Point end = endTracePoints.getPoint(i);
                if (i > 0) {
                    adjustPoint(start, rootFrame, popFrame);
                }
                adjustPoint(end, rootFrame, popFrame);
            }
        }

    }

}
